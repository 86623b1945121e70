package app.wifi;

import com.dalratix.kotlinmusiccomponentlib.Chord;

import io.reactivex.Completable;

/**
 * A Referenceable that plays one Chord per call, reporting through Completable.
 */
public interface ChordPlayer extends Referenceable {
    Completable playChord(Chord chord);
}
