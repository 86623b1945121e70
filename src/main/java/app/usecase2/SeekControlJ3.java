/*
 * Seeks to a time given as a long and completes through a Completable.
 */
package app.usecase2;

import io.reactivex.Completable;

public interface SeekControlJ3 {
    Completable seek(long timeMs);
}
