package app.scan;

import app.audio.UserAudioSongId;

import io.reactivex.Completable;

/**
 * Converts one UserAudioSongId, with the result delivered as Completable.
 */
public interface Converter {
    Completable convert(UserAudioSongId userAudioSongId);
}
