/*
 * Groups play, pause, stop and seekToStart, all argument-free and returning Completables.
 */
package app.usecase3;

import io.reactivex.Completable;

public interface PlaybackCommands {
    Completable play();
    Completable pause();
    Completable stop();
    Completable seekToStart();
}
