package app.usecase2;

import ze.b_2;

/**
 * setPlaying pairs a millisecond time with a flag, and stopPlaying takes none.
 */
public interface PlayingControl {
    b_2 setPlaying(long timeMs, boolean flag);
    b_2 stopPlaying();
}
