/*
 * Groups play, pause, stop and resume, all argument-free and returning Completables.
 */
package app.usecase3;

import io.reactivex.Completable;

public interface SimpleTransport {
    Completable play();
    Completable pause();
    Completable stop();
    Completable resume();

}
