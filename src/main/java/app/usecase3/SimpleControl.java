package app.usecase3;

import io.reactivex.Completable;

/**
 * Start, stop and reset, each argument-free and returning Completable.
 */
public interface SimpleControl {
    Completable start();
    Completable stop();
    Completable reset();
}
