package app.usecase;

import ze.b_2;

public interface DisconnectUseCase2 {

  /**
   * Unrelated to DisconnectUseCase and offers only the no-argument execute.
   */
  b_2 execute();

}
