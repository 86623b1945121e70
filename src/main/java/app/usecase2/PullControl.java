/*
 * Pulls with a KeyboardPart, and a Completable reports only completion or failure.
 */
package app.usecase2;

import app.state.KeyboardPart;
import io.reactivex.Completable;

public interface PullControl {
    Completable pull(KeyboardPart keyboardPart);
}
