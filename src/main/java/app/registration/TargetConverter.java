/*
 * Derives a RegistStyleCategory from the current AppState.
 */
package app.registration;

import app.model3.RegistStyleCategory;
import app.state.AppState;

public interface TargetConverter {
    RegistStyleCategory convertTarget(AppState state);
}
