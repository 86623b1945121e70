/*
 * Applies a raw, untyped Set argument and returns a Completable for the work.
 */
package app.sync2;

import java.util.Set;

import io.reactivex.Completable;

public interface BrillianceUserSync {

  Completable apply(Set syncs);

}
