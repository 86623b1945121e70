/*
 * Receives a KeyboardPart and returns a Completable that carries no value.
 */
package app.usecase2;

import app.state.KeyboardPart;
import io.reactivex.Completable;

public interface ReceiveControl {
    Completable receive(KeyboardPart keyboardPart);
}
