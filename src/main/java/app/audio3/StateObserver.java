package app.audio3;

import app.audio.AudioSongId;
import io.reactivex.Single;

/**
 * Emits a single state value for one song id.
 */
public interface StateObserver {
    Single observeState(AudioSongId songId);
}
