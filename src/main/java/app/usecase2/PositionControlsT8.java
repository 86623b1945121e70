/*
 * Shares the four method signatures of PositionControls, but it is a separate, unrelated type.
 * Only the parameter names for repeat and shuffle differ.
 */
package app.usecase2;

import io.reactivex.Completable;

public interface PositionControlsT8 {
    Completable seekPosition(long timeMs, boolean force);
    Completable setRepeat(long ticks, boolean flag);
    Completable setShuffle(long tick, boolean flag);
    Completable clearState();
}
