package app.usecase;

import app.connection3.ConnectionMaterial;

import ze.b_2;

public interface DisconnectUseCase {

  /**
   * Overloads execute; a null literal argument binds to this one-argument form.
   */
  b_2 execute(ConnectionMaterial material);

  b_2 execute();
}
