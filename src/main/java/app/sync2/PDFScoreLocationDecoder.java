package app.sync2;

import ze.b_2;

public interface PDFScoreLocationDecoder {

  /**
   * No-argument execute; this type does not receive the Set.
   */
  b_2 execute();

}
