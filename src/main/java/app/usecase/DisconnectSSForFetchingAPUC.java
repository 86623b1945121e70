package app.usecase;

import ze.b_2;

public interface DisconnectSSForFetchingAPUC {

  /**
   * No parameters, so any input must come from the implementing object itself.
   */
  b_2 execute();

}
