/*
 * Skips to a tick given as a long and returns a Completable.
 */
package app.usecase2;

import io.reactivex.Completable;

public interface SkipControl {
    Completable skipTo(long tick);
}
