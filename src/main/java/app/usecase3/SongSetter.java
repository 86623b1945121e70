/*
 * Sets the song from a MidiInputChannel and returns a Completable.
 */
package app.usecase3;

import app.song.MidiInputChannel;
import io.reactivex.Completable;

public interface SongSetter {
    Completable setSong(MidiInputChannel song);
}
