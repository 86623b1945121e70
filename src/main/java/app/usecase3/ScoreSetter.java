/*
 * Sets a score from a MidiInputChannel and returns a Completable.
 */
package app.usecase3;

import app.song.MidiInputChannel;
import io.reactivex.Completable;

public interface ScoreSetter {
    Completable setScore(MidiInputChannel score);
}
