/*
 * Exposes one no-argument execute call that returns a Completable.
 */
package app.sync2;

import io.reactivex.Completable;

public interface RealTimeMessageSync {

  Completable execute();
}
