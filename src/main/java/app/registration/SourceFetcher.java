/*
 * Fetches for one Registration and signals completion through a Completable.
 */
package app.registration;

import app.session3.Registration;
import io.reactivex.Completable;

public interface SourceFetcher {
    Completable fetch(Registration registration);
}
