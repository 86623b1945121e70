package app.usecase;

import app.connection3.ConnectionMaterial;

import ze.b_2;

public interface KeyOffSamplingUseCaseContract {

  /**
   * One abstract method; a lambda taking the material fits this contract.
   */
  b_2 execute(ConnectionMaterial material);

}
