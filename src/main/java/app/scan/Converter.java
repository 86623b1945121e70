package app.scan;

import app.audio.UserAudioSongId;

import ze.b_2;

/**
 * Converts one UserAudioSongId, with the result delivered as b_2.
 */
public interface Converter {
    b_2 convert(UserAudioSongId userAudioSongId);
}
