/*
 * Declares four playback operations: play, pause, stop and set muted by flag, each returning a
 * Completable.
 */
package app.usecase2;

import io.reactivex.Completable;

public interface PlaybackControls {
    Completable play();
    Completable pause();
    Completable setMuted(boolean flag);
    Completable stop();
}
