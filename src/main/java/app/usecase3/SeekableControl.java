/*
 * Sets a PlaybackState mode, seeks to a position in milliseconds, or rewinds, and each call
 * returns a Completable.
 */
package app.usecase3;

import app.song.PlaybackState;
import io.reactivex.Completable;

public interface SeekableControl {
    Completable setPlaybackMode(PlaybackState mode);
    Completable seekTo(long positionMs);
    Completable rewind();
}
