/*
 * Consumes a KeyboardPart through a Completable, which ends with completion or an error.
 */
package app.usecase2;

import app.state.KeyboardPart;
import io.reactivex.Completable;

public interface ConsumeControl {
    Completable consume(KeyboardPart keyboardPart);
}
