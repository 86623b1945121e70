package app.usecase;

import app.connection3.ConnectionMaterial;

import ze.b_2;

public  interface PedalOnSpeedHelper {

  /**
   * Single method taking the material; it can be supplied as a lambda.
   */
  b_2 execute(ConnectionMaterial connectionMaterial);

}
