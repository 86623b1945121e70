package app.usecase;

import ze.b_2;

public interface StopRecordingSS {

  /**
   * Single no-argument method, so a method reference can satisfy it.
   */
  b_2 execute();

}
