package app.chord.select;

import com.dalratix.kotlinmusiccomponentlib.MusicalPosition;

import ze.b_2;

/**
 * Exposes only setPosition, which takes a MusicalPosition and returns a b_2.
 */
public interface PositionSetter {

    b_2 setPosition(MusicalPosition position);
}
