/*
 * A single task run on demand, with its outcome as a Completable.
 */
package app.midi2;

import io.reactivex.Completable;

public interface DelayedAction {

    Completable run();

}
