package app.usecase;

import io.reactivex.Completable;

public interface DisconnectUseCase2 {

  /**
   * Unrelated to DisconnectUseCase and offers only the no-argument execute.
   */
  Completable execute();

}
