/*
 * Connects using a given ConnectionMaterial and returns a Completable.
 */
package app.usecase;

import app.connection3.ConnectionMaterial;

import io.reactivex.Completable;

public interface ConnectProcessSS {

  Completable connect(ConnectionMaterial connectionMaterial);

}
