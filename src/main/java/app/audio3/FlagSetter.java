package app.audio3;

import reactive.Completable;

/**
 * Returns a Completable built from the given target and flag.
 */
public interface FlagSetter {
    Completable applyFlag(Completable target, boolean enabled);
}
