package app.chord.select;

import ze.b_2;

/**
 * Loop points here are long ticks, unlike TransportControl, which uses MusicalPosition.
 */
public interface LoopControl {

    b_2 setLoopStart(long tick);

    b_2 setLoopEnd(long tick);
}
