package app.audio3;

import reactive.Completable;

/**
 * Start and stop, each completing independently.
 */
public interface StartStopAction {
    Completable start();
    Completable stop();
}
