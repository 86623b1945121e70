/*
 * Applies a per-song action together with a boolean flag.
 */
package app.audio3;

import ca.AudioSongID;
import io.reactivex.Completable;

public interface ContextFlagAction {
    Completable applyContextFlag(AudioSongID songId, boolean flag);
}
