package app.usecase3;

import io.reactivex.Completable;

/**
 * Single argument-free load returning Completable.
 */
public interface Loader {
    Completable load();
}
