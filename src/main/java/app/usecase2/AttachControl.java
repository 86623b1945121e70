/*
 * Takes a VariableFixMode and returns a Completable that carries no result value.
 */
package app.usecase2;

import app.settings7.VariableFixMode;
import io.reactivex.Completable;

public interface AttachControl {
    Completable attach(VariableFixMode variablefixmode);
}
