/*
 * Selects by OpenState and returns a Completable that carries no result value.
 */
package app.usecase2;

import app.settings7.OpenState;
import io.reactivex.Completable;

public interface SelectControl {
    Completable select(OpenState openState);
}
