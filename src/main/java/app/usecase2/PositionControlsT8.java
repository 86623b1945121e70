package app.usecase2;

import ze.b_2;

/**
 * Same method set as PositionControls, but repeat and shuffle take ticks here.
 */
public interface PositionControlsT8 {
    b_2 seekPosition(long timeMs, boolean force);
    b_2 setRepeat(long ticks, boolean flag);
    b_2 setShuffle(long tick, boolean flag);
    b_2 clearState();
}
