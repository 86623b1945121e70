package app.audio3;

import app.audio.AudioSongId;
import reactive.Single2;

/**
 * Emits a single state value for one song id.
 */
public interface StateObserver {
    Single2 observeState(AudioSongId songId);
}
