/*
 * Seek, repeat and shuffle each take a long named in milliseconds and a flag, and clearState takes
 * nothing.
 */
package app.usecase2;

import io.reactivex.Completable;

public interface PositionControls {
    Completable seekPosition(long timeMs, boolean force);
    Completable setRepeat(long timeMs, boolean flag);
    Completable setShuffle(long timeMs, boolean flag);
    Completable clearState();
}
