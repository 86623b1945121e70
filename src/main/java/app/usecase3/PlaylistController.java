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

    // The play mode change and the recorded song's drop under the names the recording save calls them by: the save
    // runs in the recording's preview, so dropping it leaves the rec preview mode (rewindTrack); cancelRecMode (mute)
    // leaves a recording mode
    default Completable select(SongRef track) {
        return selectTrack(track);
    }

    default Completable cancelRecording() {
        return rewindTrack();
    }

    default Completable cancelRecMode() {
        return mute();
    }

    // The recording preview (playPrevious) and the idle mode (unmute) under the names the recording stop handler calls them by
    default Completable changeToPreviewMode() {
        return playPrevious();
    }

    default Completable changeToIdleMode() {
        return unmute();
    }
}
