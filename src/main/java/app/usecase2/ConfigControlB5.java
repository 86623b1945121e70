/*
 * Configures with a KeyboardPart, and the Completable reports completion without a value.
 */
package app.usecase2;

import app.state.KeyboardPart;
import io.reactivex.Completable;

public interface ConfigControlB5 {
    Completable configure(KeyboardPart keyboardPart);
}
