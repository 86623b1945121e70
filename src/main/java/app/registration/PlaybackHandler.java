/*
 * Handles playback for a Registration given its RegistrationDataState, and returns a Completable.
 */
package app.registration;

import app.model3.RegistrationDataState;
import app.session3.Registration;
import io.reactivex.Completable;

public interface PlaybackHandler {
    Completable handlePlayback(Registration registration, RegistrationDataState state);
}
