/*
 * Derives a RegistSongCategory from the current AppState.
 */
package app.registration;

import app.model3.RegistSongCategory;
import app.state.AppState;

public interface SourceConverter {
    RegistSongCategory convertSource(AppState state);
}
