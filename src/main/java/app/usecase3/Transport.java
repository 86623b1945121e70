/*
 * Groups play, pause, stop and resume, all argument-free and each returning a Completable.
 */
package app.usecase3;

import io.reactivex.Completable;

public interface Transport {
    Completable play();
    Completable pause();
    Completable stop();
    Completable resume();
}
