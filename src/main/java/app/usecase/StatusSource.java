package app.usecase;

import ze.k_2;

public interface StatusSource {

  /**
   * Single abstract method; other sources share this observe signature but not the type.
   */
  k_2 observe();

}
