package app.usecase3;

import io.reactivex.Completable;

/**
 * An explicit repeat setter paired with an argument-free stop.
 */
public interface LoopControl {
    Completable setRepeat(boolean enabled);
    Completable stop();

    // Play (stop()) or stop without a pause (setRepeat(false)), in the form the recording save calls it
    default Completable setPlaying(boolean playing) {
        return playing ? stop() : setRepeat(false);
    }

    // stop() runs the playback: under the name the recording starts the player by
    default Completable start() {
        return stop();
    }
}
