package app.usecase3;

import io.reactivex.Completable;

/**
 * Play and pause are separate calls, each returning its own Completable.
 */
public interface PlayPauseControl {
    Completable play();
    Completable pause();
}
