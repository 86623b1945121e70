/*
 * Runs an action for one song id, returning a Completable.
 */
package app.audio3;

import ca.AudioSongID;
import io.reactivex.Completable;

public interface ContextTrigger {
    Completable runForContext(AudioSongID songId);
}
