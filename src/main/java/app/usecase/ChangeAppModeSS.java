package app.usecase;

import io.reactivex.Completable;

public interface ChangeAppModeSS {

  /**
   * No arguments; any input must come from the implementing object.
   */
  Completable execute();


  /**
   * execute under the name the disconnect steps call it by.
   */
  default Completable changeAppMode() {
    return execute();
  }
}
