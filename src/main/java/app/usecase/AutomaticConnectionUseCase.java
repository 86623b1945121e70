package app.usecase;

import ze.b_2;

public interface AutomaticConnectionUseCase {

  /**
   * Takes nothing, so any configuration must be held by the implementation.
   */
  b_2 execute();

}
