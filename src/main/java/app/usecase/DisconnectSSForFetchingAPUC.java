package app.usecase;

import io.reactivex.Completable;

public interface DisconnectSSForFetchingAPUC {

  /**
   * No parameters, so any input must come from the implementing object itself.
   */
  Completable execute();

}
