package app.usecase;

import ze.k_2;

public interface ConnectStateSource {

  /**
   * Same two-method shape as WifiStateSource; the types remain unrelated.
   */
  k_2 observe();

  k_2 observeAll();

}
