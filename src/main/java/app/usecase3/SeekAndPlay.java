/*
 * Seeks to a long tick with an enabled flag in one call that returns a Completable.
 */
package app.usecase3;

import io.reactivex.Completable;

public interface SeekAndPlay {
    Completable seekAndPlay(long tick, boolean enabled);
}
