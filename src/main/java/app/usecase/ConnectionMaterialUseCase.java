package app.usecase;

import app.connection3.ConnectionMaterial;

import ze.b_2;

public interface ConnectionMaterialUseCase {

  /**
   * Same shape as ConnectUC and ReconnectUseCase, yet not assignable between them.
   */
  b_2 execute(ConnectionMaterial material);

}
