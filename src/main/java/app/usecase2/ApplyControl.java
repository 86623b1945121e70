/*
 * Applies a KeyboardPart as one Completable that reports only completion or an error.
 */
package app.usecase2;

import app.state.KeyboardPart;
import io.reactivex.Completable;

public interface ApplyControl {
    Completable apply(KeyboardPart keyboardPart);
}
