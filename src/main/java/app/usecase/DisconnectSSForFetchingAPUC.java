package app.usecase;

import io.reactivex.Completable;

public interface DisconnectSSForFetchingAPUC {

  /**
   * No parameters, so any input must come from the implementing object itself.
   */
  Completable disconnectIfNeeded();

  /**
   * disconnectIfNeeded under the names its callers use.
   */
  default Completable execute() {
    return disconnectIfNeeded();
  }

  default Completable disconnect() {
    return disconnectIfNeeded();
  }

}
