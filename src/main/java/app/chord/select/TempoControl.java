package app.chord.select;

import com.dalratix.kotlinmusiccomponentlib.MusicalPosition;

import ze.b_2;

public interface TempoControl {

    b_2 setTempoAt(MusicalPosition position);

    b_2 setTempo(double value);

    /**
     * adjustTempo takes a relative delta, while setTempo takes an absolute value.
     */
    b_2 adjustTempo(double delta);

    b_2 resetTempo();
}
