/*
 * Exposes a single no-argument stop call that returns a Completable.
 */
package app.sync2;

import io.reactivex.Completable;

public interface Stoppable {

  Completable stop();

}
