package app.usecase;

import io.reactivex.Completable;

public interface AddOnDisconnectedErrorSS {

  /**
   * Single no-argument method; a lambda or method reference can implement it.
   */
  Completable execute();


  /**
   * execute under the name the disconnect steps call it by.
   */
  default Completable addOnDisconnectedError() {
    return execute();
  }
}
