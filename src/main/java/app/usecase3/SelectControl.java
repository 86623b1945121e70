package app.usecase3;

import app.audio.SongRef;
import ze.b_2;

/**
 * Selects by SongRef; same signature as SelectTrackControl.
 */
public interface SelectControl {
    b_2 select(SongRef track);
}
