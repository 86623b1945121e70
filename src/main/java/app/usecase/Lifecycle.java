/*
 * Groups five no-argument operations, each returning a Completable, into one contract.
 */
package app.usecase;

import io.reactivex.Completable;

public interface Lifecycle {

  Completable execute();

  Completable reset();

  Completable cancel();

  Completable finish();

  Completable start();
}
