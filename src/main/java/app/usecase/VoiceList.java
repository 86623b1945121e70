/*
 * Executes against a ConnectAccessPoint argument and returns a Completable.
 */
package app.usecase;

import app.wifi2.ConnectAccessPoint;

import io.reactivex.Completable;

public interface VoiceList {

  Completable execute(ConnectAccessPoint accessPointInfo);

}
