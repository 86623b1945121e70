package app.audio3;

import io.reactivex.Completable;

/**
 * Start and stop are separate operations, each reported as a Completable.
 */
public interface StartStopControl {
    Completable start();
    Completable stop();

    // start runs the analysis: under the name the recording save calls it by
    default Completable analyze() {
        return start();
    }
}
