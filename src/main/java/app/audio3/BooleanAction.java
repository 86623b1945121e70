package app.audio3;

import reactive.Completable;

/**
 * Enabling and disabling go through one method, reported as a Completable.
 */
public interface BooleanAction {
    Completable setEnabled(boolean enabled);
}
