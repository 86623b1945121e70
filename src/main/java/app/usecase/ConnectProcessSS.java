package app.usecase;

import app.connection3.ConnectionMaterial;

import ze.b_2;

public interface ConnectProcessSS {

  /**
   * One method taking the material, so a lambda can implement this type.
   */
  b_2 execute(ConnectionMaterial connectionMaterial);

}
