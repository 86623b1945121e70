/*
 * Selects a song by an AnalysisAction tag and returns a Completable.
 */
package app.usecase3;

import app.song.AnalysisAction;
import io.reactivex.Completable;

public interface SongSelector {
    Completable selectSong(AnalysisAction tag);
}
