/*
 * Applies a raw Set argument and returns a Completable from apply.
 */
package app.sync2;

import java.util.Set;

import io.reactivex.Completable;

public interface SyncStep03 {

  Completable apply(Set syncs);

}
