/*
 * Requests playback of a Registration in the given RegistrationDataState, and returns a
 * Completable.
 */
package app.registration;

import app.model3.RegistrationDataState;
import app.session3.Registration;
import io.reactivex.Completable;

public interface PlaybackRequester {
    Completable requestPlayback(Registration registration, RegistrationDataState state);
}
