package app.usecase3;

import app.audio.SongRef;
import ze.b_2;

/**
 * Same select signature as SelectControl, with a documented parameter.
 */
public interface SelectTrackControl {
    /**
     * Selects the given track.
     *
     * @param track The track to select
     */
    b_2 select(SongRef track);
}
