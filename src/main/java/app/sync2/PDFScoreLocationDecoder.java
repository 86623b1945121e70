package app.sync2;

import io.reactivex.Completable;

public interface PDFScoreLocationDecoder {

  /**
   * No-argument execute; this type does not receive the Set.
   */
  Completable execute();

}
