/*
 * Reports a change for a KeyboardPart through a Completable that carries no value.
 */
package app.usecase2;

import app.state.KeyboardPart;
import io.reactivex.Completable;

public interface NotifyControl {
    Completable notifyChange(KeyboardPart keyboardPart);
}
