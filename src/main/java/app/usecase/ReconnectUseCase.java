package app.usecase;

import app.connection3.ConnectionMaterial;

import ze.b_2;

public interface ReconnectUseCase {

  /**
   * Same method shape as ConnectUC, but Java treats the two types as unrelated.
   */
  b_2 execute(ConnectionMaterial material);

}
