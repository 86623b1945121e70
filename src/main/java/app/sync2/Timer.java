package app.sync2;

import ze.b_2;

public interface Timer {

  /**
   * Shares its simple name with java.util.Timer; importing both needs qualification.
   */
  b_2 execute();

}
