package app.usecase;

import ze.k_2;

public interface KeyProvider {

  /**
   * Only observe is declared, so this is usable as a lambda target.
   */
  k_2 observe();

}
