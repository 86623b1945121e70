package app.registration;

import app.model3.RegistSongCategory;
import reactive.Single2;

/**
 * It handles one song category and returns a Single2, not a Completable.
 */
public interface QueryHandler {
    Single2 handleQuery(RegistSongCategory category);
}
