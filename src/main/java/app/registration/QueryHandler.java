package app.registration;

import app.model3.RegistSongCategory;
import io.reactivex.Single;

/**
 * It handles one song category and returns a Single, not a Completable.
 */
public interface QueryHandler {
    Single<java.util.Optional<app.song.SongItem>> handleQuery(RegistSongCategory category);
}
