/*
 * Offers two Completable operations: one takes no argument, the other takes a WifiSecurity value.
 */
package app.usecase;

import app.settings7.WifiSecurity;

import io.reactivex.Completable;

public interface ChangeInputNetworkUseCase {

  Completable connectAfterPassword();

  Completable changeSecurity(WifiSecurity security);

}
