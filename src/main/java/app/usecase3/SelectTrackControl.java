package app.usecase3;

import app.audio.SongRef;
import io.reactivex.Completable;

/**
 * Same select signature as SelectControl, with a documented parameter.
 */
public interface SelectTrackControl {
    /**
     * Selects the given track.
     *
     * @param track The track to select
     */
    Completable select(SongRef track);
}
