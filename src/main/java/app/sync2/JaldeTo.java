package app.sync2;

import ze.b_2;

public interface JaldeTo {

  /**
   * Takes no Set, unlike most interfaces in this package.
   */
  b_2 execute();

}
