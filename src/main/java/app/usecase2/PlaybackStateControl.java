package app.usecase2;

import ze.b_2;

/**
 * setPlayback pairs a millisecond time with a flag, and stopAll takes no arguments.
 */
public interface PlaybackStateControl {
    b_2 setPlayback(long timeMs, boolean flag);
    b_2 stopAll();
}
