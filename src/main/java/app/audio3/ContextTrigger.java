package app.audio3;

import app.audio.AudioSongId;
import io.reactivex.Completable;

/**
 * Runs one operation for a song id.
 */
public interface ContextTrigger {
    Completable runForContext(AudioSongId songId);
}
