/*
 * Unlike most numbered steps, takes no argument; execute returns a Completable.
 */
package app.sync2;

import io.reactivex.Completable;

public interface SyncStep22 {

  Completable execute();

}
