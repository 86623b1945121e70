/*
 * Begins and ends a session and selects or handles entries by name.
 */
package app.registration;

import io.reactivex.Completable;

public interface SessionHandler {
    Completable begin();

    Completable end();

    Completable select(String name);

    Completable handle(String name);
}
