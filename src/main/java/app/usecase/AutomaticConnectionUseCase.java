/*
 * Exposes one no-argument execute call that returns a Completable.
 */
package app.usecase;

import io.reactivex.Completable;

public interface AutomaticConnectionUseCase {

  Completable execute();

}
