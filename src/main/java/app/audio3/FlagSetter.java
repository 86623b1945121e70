package app.audio3;

import io.reactivex.Completable;

/**
 * Returns a Completable built from the given target and flag.
 */
public interface FlagSetter {
    Completable applyFlag(Completable target, boolean enabled);
}
