package app.sync2;

import io.reactivex.Completable;

public interface ChangeMIDIEditUC {

  /**
   * Same simple name as app.usecase.ChangeMIDIEditUC; qualify one when importing both.
   */
  Completable execute();

}
