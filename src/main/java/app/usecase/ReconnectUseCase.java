/*
 * Executes against a given ConnectionMaterial, returning a Completable.
 */
package app.usecase;

import app.connection3.ConnectionMaterial;

import io.reactivex.Completable;

public interface ReconnectUseCase {

  Completable execute(ConnectionMaterial material);

}
