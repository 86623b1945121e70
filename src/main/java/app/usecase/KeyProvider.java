package app.usecase;

import io.reactivex.Observable;

public interface KeyProvider {

  /**
   * Only observe is declared, so this is usable as a lambda target.
   */
  Observable observe();

}
