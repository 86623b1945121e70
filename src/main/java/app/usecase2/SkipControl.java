package app.usecase2;

import ze.b_2;

/**
 * Takes a long tick, the same unit as JumpControl and ScrollControlG4.
 */
public interface SkipControl {
    b_2 skipTo(long tick);
}
