/*
 * Pairs argument-free play and stop calls, each returning a Completable.
 */
package app.usecase3;

import io.reactivex.Completable;

public interface PlayStopControl {
    Completable play();
    Completable stop();
}
