package app.usecase3;

import io.reactivex.Completable;

/**
 * Single argument-free toggle returning Completable.
 */
public interface Switchable {
    Completable toggle();
}
