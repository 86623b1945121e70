package app.usecase3;

import app.song.MidiInputChannel;
import ze.b_2;

/**
 * The score is passed as a MidiInputChannel value.
 */
public interface ScoreSetter {
    b_2 setScore(MidiInputChannel score);
}
