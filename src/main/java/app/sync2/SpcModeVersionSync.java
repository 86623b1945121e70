package app.sync2;

import io.reactivex.Completable;

public interface SpcModeVersionSync {

  /**
   * Takes no Set; any input must come from the implementing object.
   */
  Completable execute();

}
