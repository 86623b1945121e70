package app.usecase3;

import app.song.SongItem;
import ze.b_2;

/**
 * Mixes transport calls with per-track mute, solo and selection.
 */
public interface TrackControl {
    b_2 play();
    b_2 pause();
    b_2 stopTrack();
    b_2 resumeTrack();
    b_2 rewindTrack();
    b_2 fastForwardTrack();
    b_2 setTrack(SongItem track);
    b_2 mute();
    b_2 solo();
}
