package app.usecase;

import app.connection3.ConnectionMaterial;

import io.reactivex.Completable;

public interface ResetArrangePatternSS {

  Completable select(ConnectionMaterial material);

  Completable selectForAutomaticConnection(ConnectionMaterial material);

  /**
   * select under the name the connection epics call it by.
   */
  default Completable execute(ConnectionMaterial material) {
    return select(material);
  }
}
