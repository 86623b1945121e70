/*
 * Groups argument-free start, stop, pause and toggle calls, each returning a Completable.
 */
package app.usecase3;

import io.reactivex.Completable;

public interface MultiControl {
    Completable start();
    Completable stop();
    Completable pause();
    Completable toggle();
}
