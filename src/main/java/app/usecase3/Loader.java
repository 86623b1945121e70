package app.usecase3;

import io.reactivex.Completable;
import io.reactivex.Single;

/**
 * Single argument-free load returning Completable.
 */
public interface Loader {
    default Completable load() {
        return change();
    }

    // The song lists' reload (SongListChangeUC): every source's songs, and the reload that stores them
    Single<java.util.List<app.song.SongItem>> loadSongsDeferred();
    Completable change();
}
