package app.usecase;

import io.reactivex.Completable;

public interface AddOnDisconnectedErrorSS {

  /**
   * Single no-argument method; a lambda or method reference can implement it.
   */
  Completable execute();

}
