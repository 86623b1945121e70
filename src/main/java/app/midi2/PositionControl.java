package app.midi2;

import com.dalratix.kotlinmusiccomponentlib.MusicalPosition;

import reactive.Completable;

/**
 * Both moving and scrolling take a MusicalPosition target.
 */
public interface PositionControl {

    Completable moveTo(
            MusicalPosition position
    );

    Completable scrollTo(
            MusicalPosition position
    );

}
