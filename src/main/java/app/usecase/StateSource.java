package app.usecase;

import ze.k_2;

/**
 * Same shape as StatusSource, but Java treats the two types as unrelated.
 */
public interface StateSource {

  k_2 observe();

}
