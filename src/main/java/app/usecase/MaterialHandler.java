package app.usecase;

import app.connection3.ConnectionMaterial;

import ze.b_2;

public interface MaterialHandler {

  /**
   * Single abstract method over the connection material; lambda-implementable.
   */
  b_2 execute(ConnectionMaterial material);

}
