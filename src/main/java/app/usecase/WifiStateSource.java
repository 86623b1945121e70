package app.usecase;

import ze.k_2;

/**
 * Two observe variants, so it cannot be implemented by a lambda.
 */
public interface WifiStateSource {

  k_2 observe();

  k_2 observeAll();

}
