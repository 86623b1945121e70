/*
 * Scrolls by a tick amount given as a long and returns a Completable.
 */
package app.usecase2;

import io.reactivex.Completable;

public interface ScrollControlP2 {
    Completable scrollBy(long tick);
}
