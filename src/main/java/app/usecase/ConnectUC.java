/*
 * Executes against one ConnectionMaterial and returns a Completable.
 */
package app.usecase;

import app.connection3.ConnectionMaterial;

import io.reactivex.Completable;

public interface ConnectUC {

  Completable execute(ConnectionMaterial material);

}
