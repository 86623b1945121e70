/*
 * Executes with a ConnectionMaterial argument, returning a Completable.
 */
package app.usecase;

import app.connection3.ConnectionMaterial;

import io.reactivex.Completable;

public interface ConnectionMaterialUseCase {

  Completable execute(ConnectionMaterial material);

}
