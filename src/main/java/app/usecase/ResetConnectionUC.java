package app.usecase;

import ze.b_2;

public interface ResetConnectionUC {

  /**
   * Only reset is declared; this type offers no execute.
   */
  b_2 reset();

}
