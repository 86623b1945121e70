/*
 * Receives a playback event as a Registration and its RegistrationDataState, and returns a
 * Completable.
 */
package app.registration;

import app.model3.RegistrationDataState;
import app.session3.Registration;
import io.reactivex.Completable;

public interface PlaybackListener {
    Completable onPlaybackEvent(Registration registration, RegistrationDataState state);
}
