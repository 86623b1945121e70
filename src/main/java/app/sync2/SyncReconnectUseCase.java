package app.sync2;

import ze.b_2;

public interface SyncReconnectUseCase {

  /**
   * Takes no Set; any input must come from the implementing object.
   */
  b_2 execute();

}
