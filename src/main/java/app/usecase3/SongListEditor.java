/*
 * Adds or removes a MidiInputChannel song, and each call returns a Completable.
 */
package app.usecase3;

import app.song.MidiInputChannel;
import io.reactivex.Completable;

public interface SongListEditor {
    Completable addSong(MidiInputChannel song);
    Completable removeSong(MidiInputChannel song);
}
