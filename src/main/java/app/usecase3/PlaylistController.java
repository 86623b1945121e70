package app.usecase3;

import app.audio.SongRef;
import app.song.ArrangementType;
import ze.b_2;

/**
 * Playlist selection takes an ArrangementType; track selection takes a SongRef value.
 */
public interface PlaylistController {
    b_2 selectTrack(SongRef track);
    b_2 playNext();
    b_2 playPrevious();
    b_2 fastForward();
    b_2 rewindTrack();
    b_2 stopPlayback();
    b_2 setPlaylist(ArrangementType type);
    b_2 shuffle();
    b_2 repeat();
    b_2 mute();
    b_2 unmute();
}
