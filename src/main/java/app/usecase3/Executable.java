/*
 * Runs one argument-free action and reports its outcome through a Completable.
 */
package app.usecase3;

import io.reactivex.Completable;

public interface Executable {
    Completable execute();
}
