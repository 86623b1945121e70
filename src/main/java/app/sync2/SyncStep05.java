/*
 * Applies a raw Set argument and returns a Completable for it.
 */
package app.sync2;

import java.util.Set;

import io.reactivex.Completable;

public interface SyncStep05 {

  Completable apply(Set syncs);

}
