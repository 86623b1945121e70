package app.sync2;

import ze.b_2;

public interface SyncStep36 {

  /**
   * No-argument execute; any input must come from the implementer.
   */
  b_2 execute();

}
