package app.usecase3;

import ze.b_2;

/**
 * One call carries both the tick and an enabled flag.
 */
public interface SeekAndPlay {
    b_2 seekAndPlay(long tick, boolean enabled);
}
