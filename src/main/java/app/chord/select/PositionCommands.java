/*
 * Moves to, or sets the start or end at, a MusicalPosition; each command yields a Completable.
 */
package app.chord.select;

import com.dalratix.kotlinmusiccomponentlib.MusicalPosition;

import io.reactivex.Completable;

public interface PositionCommands {

    Completable moveTo(MusicalPosition position);

    Completable setStart(MusicalPosition position);

    Completable setEnd(MusicalPosition position);
}
