package app.usecase2;

import ze.b_2;

/**
 * Position is a long tick, not milliseconds as in SeekControlJ3.seek.
 */
public interface JumpControl {
    b_2 jumpTo(long tick);
}
