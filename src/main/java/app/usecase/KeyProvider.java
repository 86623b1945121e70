package app.usecase;

import io.reactivex.Observable;

public interface KeyProvider {

  /**
   * Only observe is declared, so this is usable as a lambda target.
   */
  Observable observe();

  /** The scanned materials under the name the scan use case reads them by. */
  @SuppressWarnings("unchecked")
  default Observable<java.util.List<app.connection3.ConnectionMaterial>> keys() {
    return observe();
  }
}
