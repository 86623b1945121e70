/*
 * Seeks by a long pullPercent value and returns a Completable.
 */
package app.usecase3;

import io.reactivex.Completable;

public interface Seekable {
    Completable seek(long pullPercent);
}
