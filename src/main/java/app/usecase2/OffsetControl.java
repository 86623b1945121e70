/*
 * Sets an offset from a time and a flag, or sets start and end times, or clears it, each returning
 * a Completable.
 */
package app.usecase2;

import io.reactivex.Completable;

public interface OffsetControl {
    Completable setOffset(long timeMs, boolean seconds);
    Completable setStart(long timeMs);
    Completable setEnd(long timeMs);
    Completable clearOffset();
}
