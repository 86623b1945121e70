package app.usecase;

import app.connection3.ConnectionMaterial;

import ze.b_2;

public interface SelectConnectionMaterialUC2 {

  /**
   * Single method over the material, so it can be written as a lambda.
   */
  b_2 execute(ConnectionMaterial material);
}
