package app.audio3;

import app.audio.AudioSongId;
import reactive.Completable;

/**
 * Runs one operation for a song id.
 */
public interface ContextTrigger {
    Completable runForContext(AudioSongId songId);
}
