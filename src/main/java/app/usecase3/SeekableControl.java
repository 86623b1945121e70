package app.usecase3;

import app.song.PlaybackState;
import ze.b_2;

/**
 * Positions are longs named in milliseconds; rewind takes no position.
 */
public interface SeekableControl {
    b_2 setPlaybackMode(PlaybackState mode);
    b_2 seekTo(long positionMs);
    b_2 rewind();
}
