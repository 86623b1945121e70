package app.registration;

import app.model3.VoiceCategory;
import app.state.AppState;

/**
 * It maps AppState to the VoiceCategory that the flag interfaces take.
 */
public interface EventMapper {
    VoiceCategory mapEvent(AppState state);
}
