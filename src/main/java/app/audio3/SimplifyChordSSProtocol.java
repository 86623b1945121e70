/*
 * Applies the chord simplification step for one song, as a Completable.
 */
package app.audio3;

import ca.AudioSongID;
import io.reactivex.Completable;

public interface SimplifyChordSSProtocol {
    Completable applyContext(AudioSongID songId);
}
