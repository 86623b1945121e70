package app.registration;

import app.model3.RegistSongCategory;
import reactive.Completable;

/**
 * It consumes the RegistSongCategory type that SourceConverter produces from AppState.
 */
public interface SourceHandler {
    Completable handleSource(RegistSongCategory category);
}
