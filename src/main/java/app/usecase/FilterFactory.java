/*
 * Executes against a given ConnectionMaterial and returns a Completable.
 */
package app.usecase;

import app.connection3.ConnectionMaterial;

import io.reactivex.Completable;

public interface FilterFactory {

  Completable execute(ConnectionMaterial material);

}
