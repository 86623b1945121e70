package app.audio3;

import app.audio.AudioSongId;
import io.reactivex.Completable;

/**
 * Applies one operation scoped to a song id.
 */
public interface ContextAction2 {
    Completable applyContext(AudioSongId songId);
}
