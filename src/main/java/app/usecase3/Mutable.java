/*
 * Offers one argument-free toggle that reports its outcome through a Completable.
 */
package app.usecase3;

import io.reactivex.Completable;

public interface Mutable {
    Completable toggle();
}
