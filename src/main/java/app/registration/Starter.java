/*
 * Exposes a single no-argument start step as a Completable.
 */
package app.registration;

import io.reactivex.Completable;

public interface Starter {
    Completable start();
}
