/*
 * Moves to a tick given as a long and completes through a Completable.
 */
package app.usecase2;

import io.reactivex.Completable;

public interface JumpControl {
    Completable jumpTo(long tick);
}
