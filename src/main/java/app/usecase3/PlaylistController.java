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

    // The play mode change and the recording mode's cancel (mute) under the names the recording save calls them by
    default Completable select(SongRef track) {
        return selectTrack(track);
    }

    default Completable cancelRecording() {
        return mute();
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
