package app.chord.select;

import com.dalratix.kotlinmusiccomponentlib.MusicalPosition;

import io.reactivex.Completable;

public interface TransportControl {

    Completable play();

    /**
     * Seeking takes a raw long tick, while loop and locate points take a MusicalPosition.
     */
    Completable seekToTick(long tick);

    Completable stop();

    Completable setLoopStart(MusicalPosition position);

    Completable setLoopEnd(MusicalPosition position);

    Completable setLocatePoint(MusicalPosition position);

    Completable resume();

    Completable reset();

    // The chord range's bubble hidden (play) and its end set by beat (seekToTick) under the names the chord edit use case calls
    default Completable endSelection() {
        return play();
    }

    default Completable selectTo(long beatIndex) {
        return seekToTick(beatIndex);
    }
}
