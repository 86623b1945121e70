/*
 * Exposes a single no-argument finish step as a Completable.
 */
package app.registration;

import io.reactivex.Completable;

public interface Finisher {
    Completable finish();
}
