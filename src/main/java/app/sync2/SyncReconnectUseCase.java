/*
 * Returns a Completable from one no-argument execute call.
 */
package app.sync2;

import io.reactivex.Completable;

public interface SyncReconnectUseCase {

  Completable execute();

}
