/*
 * Loads a KeyboardPart and returns a Completable that signals only completion or an error.
 */
package app.usecase2;

import app.state.KeyboardPart;
import io.reactivex.Completable;

public interface LoadControl {
    Completable load(KeyboardPart keyboardPart);
}
