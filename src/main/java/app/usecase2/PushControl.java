/*
 * Pushes a KeyboardPart and returns a Completable that signals completion or an error.
 */
package app.usecase2;

import app.state.KeyboardPart;
import io.reactivex.Completable;

public interface PushControl {
    Completable push(KeyboardPart keyboardPart);
}
