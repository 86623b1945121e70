package app.usecase;

import app.settings7.WifiSecurity;

import ze.b_2;

public interface ChangeInputNetworkUseCase {

  b_2 execute();

  /**
   * Distinct name rather than another execute overload, so calls never resolve ambiguously.
   */
  b_2 executeWith(WifiSecurity security);

}
