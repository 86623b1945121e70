/*
 * A runnable step that can be cancelled; both calls return Completables.
 */
package app.audio3;

import io.reactivex.Completable;

public interface Cancellable {
    Completable run();
    Completable cancel();
}
