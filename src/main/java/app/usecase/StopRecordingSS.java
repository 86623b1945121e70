package app.usecase;

import io.reactivex.Completable;

public interface StopRecordingSS {

  /**
   * Single no-argument method, so a method reference can satisfy it.
   */
  Completable execute();

}
