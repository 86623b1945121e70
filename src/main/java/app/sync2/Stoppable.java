package app.sync2;

import ze.b_2;

public interface Stoppable {

  /**
   * Only stop is declared, so a lambda can implement it.
   */
  b_2 stop();

}
