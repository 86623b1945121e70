package app.audio3;

import app.audio.AudioSongId;
import io.reactivex.Completable;

/**
 * Applies a flag scoped to one song id.
 */
public interface ContextFlagAction {
    Completable applyContextFlag(AudioSongId songId, boolean flag);
}
