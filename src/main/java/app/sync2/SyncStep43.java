/*
 * Takes a raw Set in apply and gives back a Completable.
 */
package app.sync2;

import java.util.Set;

import io.reactivex.Completable;

public interface SyncStep43 {

  Completable apply(Set syncs);

}
