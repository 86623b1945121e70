package app.usecase;

import app.connection3.ConnectionMaterial;

import io.reactivex.Completable;

public interface DisconnectUseCase {

  /**
   * Overloads execute; a null literal argument binds to this one-argument form.
   */
  Completable execute(ConnectionMaterial material);

  Completable execute();
}
