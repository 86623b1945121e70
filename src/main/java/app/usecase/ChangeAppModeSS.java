package app.usecase;

import io.reactivex.Completable;

public interface ChangeAppModeSS {

  /**
   * No arguments; any input must come from the implementing object.
   */
  Completable execute();

}
