package app.sync2;

import ze.b_2;

public interface ChangeMIDIEditUC {

  /**
   * Same simple name as app.usecase.ChangeMIDIEditUC; qualify one when importing both.
   */
  b_2 execute();

}
