/*
 * Executes a KeyboardPart, and a Completable reports only completion or failure.
 */
package app.usecase2;

import app.state.KeyboardPart;
import io.reactivex.Completable;

public interface ExecuteControl {
    Completable execute(KeyboardPart keyboardPart);
}
