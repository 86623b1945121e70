package app.audio3;

import io.reactivex.Completable;

/**
 * Returns a Completable built from the given target and flag.
 */
public interface FlagSetter {
    Completable applyFlag(Completable target, boolean enabled);

    // applyFlag under the name the recording save queues the analysis by
    default Completable enqueue(Completable target, boolean enabled) {
        return applyFlag(target, enabled);
    }
}
