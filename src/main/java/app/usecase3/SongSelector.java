package app.usecase3;

import app.song.AnalysisAction;
import ze.b_2;

/**
 * Selection is keyed by an AnalysisAction value rather than a song reference.
 */
public interface SongSelector {
    b_2 selectSong(AnalysisAction tag);
}
