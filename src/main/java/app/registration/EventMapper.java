package app.registration;

import app.model3.RegistVoiceCategory;
import app.state.AppState;

/**
 * It maps AppState to the RegistVoiceCategory that the flag interfaces take.
 */
public interface EventMapper {
    RegistVoiceCategory mapEvent(AppState state);
}
