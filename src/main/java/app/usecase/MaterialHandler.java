/*
 * Executes with one ConnectionMaterial argument and returns a Completable.
 */
package app.usecase;

import app.connection3.ConnectionMaterial;

import io.reactivex.Completable;

public interface MaterialHandler {

  Completable execute(ConnectionMaterial material);

}
