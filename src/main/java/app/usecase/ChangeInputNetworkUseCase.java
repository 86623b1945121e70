package app.usecase;

import app.settings7.WifiSecurity;

import io.reactivex.Completable;

public interface ChangeInputNetworkUseCase {

  Completable execute();

  /**
   * Distinct name rather than another execute overload, so calls never resolve ambiguously.
   */
  Completable executeWith(WifiSecurity security);

}
