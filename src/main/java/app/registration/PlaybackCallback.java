/*
 * Called back with a Registration and its RegistrationDataState, and returns a Completable for the
 * playback step.
 */
package app.registration;

import app.model3.RegistrationDataState;
import app.session3.Registration;
import io.reactivex.Completable;

public interface PlaybackCallback {
    Completable onPlayback(Registration registration, RegistrationDataState state);
}
