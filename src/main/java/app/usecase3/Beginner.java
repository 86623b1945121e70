package app.usecase3;

import io.reactivex.Completable;

/**
 * Single argument-free begin returning Completable.
 */
public interface Beginner {
    Completable begin();
}
