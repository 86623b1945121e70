/*
 * Takes a raw, untyped Set in apply and gives back a Completable.
 */
package app.sync2;

import java.util.Set;

import io.reactivex.Completable;

public interface RealmInstance {

  Completable apply(Set syncs);

}
