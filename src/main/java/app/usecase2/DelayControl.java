/*
 * Takes one long argument, named in milliseconds, and returns a Completable.
 */
package app.usecase2;

import io.reactivex.Completable;

public interface DelayControl {
    Completable delay(long timeMs);
}
