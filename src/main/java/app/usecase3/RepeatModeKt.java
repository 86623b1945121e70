/*
 * Steps a RepeatMode to the next mode in a fixed three-mode cycle. The getNextRepeatMode method
 * only delegates to cycleRepeatMode.
 */
package app.usecase3;

import kotlin.NoWhenBranchMatchedException;

import app.song.RepeatMode;

public abstract class RepeatModeKt {
    /**
     * Returns the next repeat mode in circular order.
     */
    public static final RepeatMode getNextRepeatMode(RepeatMode mode) {
        return cycleRepeatMode(mode);
    }

    /**
     * All -> Shuffle -> One -> All.
     */
    public static final RepeatMode cycleRepeatMode(RepeatMode mode) {
        RepeatMode next;
        // Three calls return the starting mode: One gives All, then Shuffle, then One again. A
        // null mode fails at this switch with NullPointerException.
        switch (mode) {
            case All:
                next = RepeatMode.Shuffle;
                break;
            case Shuffle:
                next = RepeatMode.One;
                break;
            case One:
                next = RepeatMode.All;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return next;
    }
}
