package app.usecase;

import app.connection3.ConnectionMaterial;

import io.reactivex.Completable;

public  interface PedalOnSpeedHelper {

  /**
   * Single method taking the material; it can be supplied as a lambda.
   */
  Completable execute(ConnectionMaterial connectionMaterial);


  /** The BLE disconnect under the name the disconnect use case calls it by. */
  default Completable disconnect(ConnectionMaterial connectionMaterial) {
    return execute(connectionMaterial);
  }
}
