/*
 * Derives a SectionStatusValue from the current AppState.
 */
package app.registration;

import app.model3.SectionStatusValue;
import app.state.AppState;

public interface ValueConverter {
    SectionStatusValue convertValue(AppState state);
}
