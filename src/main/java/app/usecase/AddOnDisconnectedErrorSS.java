package app.usecase;

import ze.b_2;

public interface AddOnDisconnectedErrorSS {

  /**
   * Single no-argument method; a lambda or method reference can implement it.
   */
  b_2 execute();

}
