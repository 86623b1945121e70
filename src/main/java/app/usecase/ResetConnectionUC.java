/*
 * Exposes one no-argument reset call that returns a Completable.
 */
package app.usecase;

import io.reactivex.Completable;

public interface ResetConnectionUC {

  Completable reset();

}
