/*
 * Gives a Single that emits an Android Uri for one song.
 */
package app.audio3;

import ca.AudioSongID;
import io.reactivex.Single;

public interface ContextSignal {
    Single<android.net.Uri> observeContext(AudioSongID songId);
}
