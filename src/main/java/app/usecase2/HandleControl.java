/*
 * Handles a KeyboardPart, and a Completable reports the outcome without a value.
 */
package app.usecase2;

import app.state.KeyboardPart;
import io.reactivex.Completable;

public interface HandleControl {
    Completable handle(KeyboardPart keyboardPart);
}
