package app.usecase2;

import ze.b_2;

/**
 * seekPosition, setRepeat and setShuffle each pair a millisecond time with a boolean flag.
 */
public interface PositionControls {
    b_2 seekPosition(long timeMs, boolean force);
    b_2 setRepeat(long timeMs, boolean flag);
    b_2 setShuffle(long timeMs, boolean flag);
    b_2 clearState();
}
