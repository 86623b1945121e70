/*
 * Pairs argument-free start and stop calls, each returning a Completable.
 */
package app.usecase3;

import io.reactivex.Completable;

public interface StartStop {
    Completable start();
    Completable stop();
}
