/*
 * Declares one argument-free start operation that returns a Completable.
 */
package app.musiclibrary;

import io.reactivex.Completable;

public interface SyncStarter {
    Completable start();
}
