package app.usecase;

import app.connection3.ConnectionMaterial;

import ze.b_2;

public interface ConnectUC {

  /**
   * Single material-taking method; shares its shape with ReconnectUseCase.
   */
  b_2 execute(ConnectionMaterial material);

}
