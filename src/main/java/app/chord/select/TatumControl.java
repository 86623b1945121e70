package app.chord.select;

import com.dalratix.kotlinmusiccomponentlib.Tatum;

import ze.b_2;

public interface TatumControl {

    b_2 start();

    /**
     * Sets the tatum at a given long tick rather than at a MusicalPosition.
     */
    b_2 setTatumAt(long tick, Tatum tatum);
}
