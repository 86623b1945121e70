package app.wifi;

import com.dalratix.kotlinmusiccomponentlib.Chord;

import ze.b_2;

/**
 * A Referenceable that plays one Chord per call, reporting through b_2.
 */
public interface ChordPlayer extends Referenceable {
    b_2 playChord(Chord chord);
}
