/*
 * Applies a raw, untyped Set argument and returns a Completable.
 */
package app.sync2;

import java.util.Set;

import io.reactivex.Completable;

public interface SyncStep29 {

  Completable apply(Set syncs);

}
