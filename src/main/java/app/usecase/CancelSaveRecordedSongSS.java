package app.usecase;

import ze.b_2;

public interface CancelSaveRecordedSongSS {

  /**
   * No-argument execute; implementable with a lambda or method reference.
   */
  b_2 execute();

}
