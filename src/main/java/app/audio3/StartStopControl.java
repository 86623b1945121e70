package app.audio3;

import io.reactivex.Completable;

/**
 * Start and stop are separate operations, each reported as a Completable.
 */
public interface StartStopControl {
    Completable start();
    Completable stop();
}
