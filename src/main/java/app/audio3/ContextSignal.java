package app.audio3;

import app.audio.AudioSongId;
import io.reactivex.Single;

/**
 * Emits a single value scoped to one song id.
 */
public interface ContextSignal {
    Single observeContext(AudioSongId songId);
}
