/*
 * Takes a raw, untyped Set in apply and returns a Completable.
 */
package app.sync2;

import java.util.Set;

import io.reactivex.Completable;

public interface SyncStep16 {

  Completable apply(Set syncs);

}
