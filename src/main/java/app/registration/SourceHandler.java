/*
 * Handles one RegistSongCategory and returns a Completable.
 */
package app.registration;

import app.model3.RegistSongCategory;
import io.reactivex.Completable;

public interface SourceHandler {
    Completable handleSource(RegistSongCategory category);
}
