/*
 * Turns something on or off, reporting completion through a Completable.
 */
package app.audio3;

import io.reactivex.Completable;

public interface BooleanAction {
    Completable setEnabled(boolean enabled);
}
