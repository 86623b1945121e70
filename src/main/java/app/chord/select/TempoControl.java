package app.chord.select;

import com.dalratix.kotlinmusiccomponentlib.MusicalPosition;

import io.reactivex.Completable;

public interface TempoControl {

    Completable setTempoAt(MusicalPosition position);

    Completable setTempo(double value);

    /**
     * adjustTempo takes a relative delta, while setTempo takes an absolute value.
     */
    Completable adjustTempo(double delta);

    Completable resetTempo();

    /** The detailed playback position update under the name the song position use case calls. */
    default Completable update(MusicalPosition position) {
        return setTempoAt(position);
    }

    /**
     * setTempo under the name the position followers call it by.
     */
    default Completable update(double value) {
        return setTempo(value);
    }
}
