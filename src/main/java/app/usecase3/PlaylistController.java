package app.usecase3;

import app.audio.SongRef;
import app.song.ArrangementType;
import io.reactivex.Completable;

/**
 * Playlist selection takes an ArrangementType; track selection takes a SongRef value.
 */
public interface PlaylistController {
    Completable selectTrack(SongRef track);
    Completable playNext();
    Completable playPrevious();
    Completable fastForward();
    Completable rewindTrack();
    Completable stopPlayback();
    Completable setPlaylist(ArrangementType type);
    Completable shuffle();
    Completable repeat();
    Completable mute();
    Completable unmute();
}
