package app.usecase2;

import ze.b_2;

/**
 * Delay is a long in milliseconds, and no range is enforced at this level.
 */
public interface DelayControl {
    b_2 delay(long timeMs);
}
