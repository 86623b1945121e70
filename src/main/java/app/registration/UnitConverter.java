/*
 * Derives a RegistSystemGroup from the current AppState.
 */
package app.registration;

import app.model3.RegistSystemGroup;
import app.state.AppState;

public interface UnitConverter {
    RegistSystemGroup convertUnit(AppState state);
}
