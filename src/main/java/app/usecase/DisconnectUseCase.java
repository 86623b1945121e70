/*
 * Disconnects either a given ConnectionMaterial or the current connection; the no-argument
 * disconnect and execute defaults both just return disconnectCurrent's Completable.
 */
package app.usecase;

import app.connection3.ConnectionMaterial;

import io.reactivex.Completable;

public interface DisconnectUseCase {

  Completable disconnect(ConnectionMaterial material);

  Completable disconnectCurrent();

  /**
   * disconnectCurrent under the names the other callers use.
   */
  default Completable disconnect() {
    return disconnectCurrent();
  }

  default Completable execute() {
    return disconnectCurrent();
  }
}
