/*
 * Dispatches a KeyboardPart, and a Completable reports the outcome.
 */
package app.usecase2;

import app.state.KeyboardPart;
import io.reactivex.Completable;

public interface DispatchControl {
    Completable dispatch(KeyboardPart keyboardPart);
}
