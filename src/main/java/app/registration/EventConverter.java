/*
 * Derives a RegistMEQParamGroup from the current AppState.
 */
package app.registration;

import app.model3.RegistMEQParamGroup;
import app.state.AppState;

public interface EventConverter {
    RegistMEQParamGroup convertEvent(AppState state);
}
