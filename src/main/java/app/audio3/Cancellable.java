package app.audio3;

import reactive.Completable;

/**
 * Start and cancel are separate operations; cancel also returns a Completable.
 */
public interface Cancellable {
    Completable start();
    Completable cancel();
}
