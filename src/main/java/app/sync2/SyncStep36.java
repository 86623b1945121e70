/*
 * Exposes a no-argument execute call, rather than apply, returning a Completable.
 */
package app.sync2;

import io.reactivex.Completable;

public interface SyncStep36 {

  Completable execute();

}
