/*
 * Applies the music-structure analysis step for one song, as a Completable.
 */
package app.audio3;

import ca.AudioSongID;
import io.reactivex.Completable;

public interface AnalyzeMusicStructureSSProtocol {
    Completable applyContext(AudioSongID songId);
}
