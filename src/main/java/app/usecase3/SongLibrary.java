package app.usecase3;

import app.song.PresetMIDISong;
import io.reactivex.Completable;
import io.reactivex.Single;
import java.util.Optional;

/**
 * isSelected is synchronous; findSong returns Single and the rest return Completable.
 */
public interface SongLibrary {
    boolean isSelected(PresetMIDISong song);
    Single<Optional<PresetMIDISong>> findSong(String id);

    Completable getCurrent();
    Completable select(PresetMIDISong next);

    Completable getNext();
    Completable getPrevious();

    Completable getPlaylist();
}
