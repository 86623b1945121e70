/*
 * Executes with a ConnectionMaterial argument and returns a Completable.
 */
package app.usecase;

import app.connection3.ConnectionMaterial;

import io.reactivex.Completable;

public interface SelectConnectionMaterialUC2 {

  Completable execute(ConnectionMaterial material);
}
