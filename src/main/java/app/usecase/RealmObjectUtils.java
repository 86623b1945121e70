package app.usecase;

import ze.k_2;

public interface RealmObjectUtils {

  /**
   * Single no-argument observe, so this is a lambda-compatible interface.
   */
  k_2 observe();

}
