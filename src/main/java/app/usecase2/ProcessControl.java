/*
 * Processes a KeyboardPart, and a Completable reports completion or an error.
 */
package app.usecase2;

import app.state.KeyboardPart;
import io.reactivex.Completable;

public interface ProcessControl {
    Completable process(KeyboardPart keyboardPart);
}
