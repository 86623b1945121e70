/*
 * Turns shuffle on or off from a boolean and returns a Completable.
 */
package app.usecase3;

import io.reactivex.Completable;

public interface ShuffleControl {
    Completable setShuffle(boolean isShuffle);
}
