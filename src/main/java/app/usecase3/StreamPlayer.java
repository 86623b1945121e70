package app.usecase3;

import io.reactivex.Completable;
import io.reactivex.Observable;

/**
 * getStream returns Observable directly, while start and stop return Completable.
 */
public interface StreamPlayer {
    Completable start();
    Observable getStream();
    Completable stop();

    /**
     * The stream's start and stop events under the name the timer's readers use.
     */
    @SuppressWarnings("unchecked")
    default Observable<StartStopAction> getTimerEvent() {
        return getStream();
    }
}
