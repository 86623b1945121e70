package app.usecase;

import io.reactivex.Completable;

public interface AfterDisconnectedSS {

  /**
   * Unrelated to DisconnectUseCase and offers only the no-argument execute.
   */
  Completable execute();


  /** The after-disconnect steps under the name the disconnect use case runs them by. */
  default Completable doProcess() {
    return execute();
  }
}
