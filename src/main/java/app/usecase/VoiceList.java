package app.usecase;

import app.wifi2.ConnectAccessPoint;

import ze.b_2;

public interface VoiceList {

  /**
   * Single abstract method whose argument type is ConnectAccessPoint.
   */
  b_2 execute(ConnectAccessPoint accessPointInfo);

}
