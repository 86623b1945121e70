package app.sync2;

import io.reactivex.Completable;

public interface Timer {

  /**
   * Shares its simple name with java.util.Timer; importing both needs qualification.
   */
  Completable execute();

}
