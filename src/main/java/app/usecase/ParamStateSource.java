package app.usecase;

import ze.k_2;

public interface ParamStateSource {

  /**
   * Single observe method; matches StatusSource in shape but not in type.
   */
  k_2 observe();

}
