/*
 * Emits a KeyboardPart and returns a Completable that reports completion or an error.
 */
package app.usecase2;

import app.state.KeyboardPart;
import io.reactivex.Completable;

public interface EmitControl {
    Completable emit(KeyboardPart keyboardPart);
}
