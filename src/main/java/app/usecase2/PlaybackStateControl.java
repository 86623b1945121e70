/*
 * Sets playback from a time and a flag, or stops all, returning Completables.
 */
package app.usecase2;

import io.reactivex.Completable;

public interface PlaybackStateControl {
    Completable setPlayback(long timeMs, boolean flag);
    Completable stopAll();
}
