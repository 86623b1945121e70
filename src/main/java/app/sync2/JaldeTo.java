package app.sync2;

import io.reactivex.Completable;

public interface JaldeTo {

  /**
   * Takes no Set, unlike most interfaces in this package.
   */
  Completable execute();

}
