/*
 * Executes with a given Channel argument and returns a Completable.
 */
package app.usecase;

import app.settings7.Channel;

import io.reactivex.Completable;

public interface ChangeWifiChannelUC {

  Completable execute(Channel registeredChannel);

}
