package app.chord.select;

import com.dalratix.kotlinmusiccomponentlib.MusicalPosition;

import ze.b_2;

/**
 * Moves to, or marks the start or end of a range at, a MusicalPosition.
 */
public interface PositionCommands {

    b_2 moveTo(MusicalPosition position);

    b_2 setStart(MusicalPosition position);

    b_2 setEnd(MusicalPosition position);
}
