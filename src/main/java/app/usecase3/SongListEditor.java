package app.usecase3;

import app.song.MidiInputChannel;
import ze.b_2;

/**
 * Add and remove take MidiInputChannel values, not song references.
 */
public interface SongListEditor {
    b_2 addSong(MidiInputChannel song);
    b_2 removeSong(MidiInputChannel song);
}
