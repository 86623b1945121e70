/*
 * Takes a ConnectionMaterial through connect and returns a Completable.
 */
package app.usecase;

import app.connection3.ConnectionMaterial;

import io.reactivex.Completable;

public interface KeyOffSamplingUseCaseContract {

  Completable connect(ConnectionMaterial material);

}
