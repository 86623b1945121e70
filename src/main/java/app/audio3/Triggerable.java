/*
 * Fires a trigger, reporting completion through a Completable.
 */
package app.audio3;

import io.reactivex.Completable;

public interface Triggerable {
    Completable trigger();
}
