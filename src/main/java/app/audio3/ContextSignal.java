package app.audio3;

import app.audio.AudioSongId;
import reactive.Single2;

/**
 * Emits a single value scoped to one song id.
 */
public interface ContextSignal {
    Single2 observeContext(AudioSongId songId);
}
