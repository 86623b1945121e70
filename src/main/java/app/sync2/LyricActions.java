/*
 * Takes a raw Set argument in apply and returns a Completable.
 */
package app.sync2;

import java.util.Set;

import io.reactivex.Completable;

public interface LyricActions {

  Completable apply(Set syncs);

}
