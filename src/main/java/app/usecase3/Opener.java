package app.usecase3;

import io.reactivex.Completable;

/**
 * Single argument-free open returning Completable.
 */
public interface Opener {
    Completable open();
}
