/*
 * Moves to or scrolls to a MusicalPosition; each call returns its outcome as a Completable.
 */
package app.midi2;

import com.dalratix.kotlinmusiccomponentlib.MusicalPosition;

import io.reactivex.Completable;

public interface PositionControl {

    Completable moveTo(
            MusicalPosition position
    );

    Completable scrollTo(
            MusicalPosition position
    );

}
