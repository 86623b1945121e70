/*
 * Offers a single argument-free close that returns a Completable rather than void.
 */
package app.usecase3;

import io.reactivex.Completable;

public interface Closer {
    Completable close();
}
