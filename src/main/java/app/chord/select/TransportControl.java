package app.chord.select;

import com.dalratix.kotlinmusiccomponentlib.MusicalPosition;

import ze.b_2;

public interface TransportControl {

    b_2 play();

    /**
     * Seeking takes a raw long tick, while loop and locate points take a MusicalPosition.
     */
    b_2 seekToTick(long tick);

    b_2 stop();

    b_2 setLoopStart(MusicalPosition position);

    b_2 setLoopEnd(MusicalPosition position);

    b_2 setLocatePoint(MusicalPosition position);

    b_2 resume();

    b_2 reset();
}
