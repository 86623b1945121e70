package app.usecase3;

import app.song.MidiInputChannel;
import ze.b_2;

/**
 * The song is passed as a MidiInputChannel value.
 */
public interface SongSetter {
    b_2 setSong(MidiInputChannel song);
}
