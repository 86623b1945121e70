/*
 * Sets a PlaybackState mode, seeks to a millisecond position, or sets a PresetMIDISong, and each
 * call returns a Completable.
 */
package app.usecase3;

import app.song.PlaybackState;
import app.song.PresetMIDISong;
import io.reactivex.Completable;

public interface SeekSource {
    Completable setPlaybackMode(PlaybackState mode);
    Completable seekTo(long positionMs);
    Completable setSong(PresetMIDISong preset);
}
