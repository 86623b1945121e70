/*
 * Declares a single reset operation that takes no arguments and returns a Completable.
 */
package app.usecase2;

import io.reactivex.Completable;

public interface ResetControlHb {
    Completable reset();
}
