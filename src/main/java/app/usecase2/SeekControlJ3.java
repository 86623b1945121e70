package app.usecase2;

import ze.b_2;

/**
 * Seek position is in milliseconds here, not ticks as in JumpControl.
 */
public interface SeekControlJ3 {
    b_2 seek(long timeMs);
}
