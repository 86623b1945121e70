package app.usecase3;

import io.reactivex.Completable;

/**
 * start and toggle, both argument-free and returning Completable.
 */
public interface StateToggle {
    Completable start();
    Completable toggle();
}
