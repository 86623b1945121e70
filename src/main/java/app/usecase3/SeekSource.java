package app.usecase3;

import app.song.PlaybackState;
import app.song.PresetMIDISong;
import ze.b_2;

/**
 * Like SeekableControl, but sets a PresetMIDISong instead of rewinding.
 */
public interface SeekSource {
    b_2 setPlaybackMode(PlaybackState mode);
    b_2 seekTo(long positionMs);
    b_2 setSong(PresetMIDISong preset);
}
