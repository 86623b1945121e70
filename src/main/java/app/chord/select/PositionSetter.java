package app.chord.select;

import com.dalratix.kotlinmusiccomponentlib.MusicalPosition;

import io.reactivex.Completable;

/**
 * Exposes only setPosition, which takes a MusicalPosition and returns a Completable.
 */
public interface PositionSetter {

    Completable setPosition(MusicalPosition position);
}
