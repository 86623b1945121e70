package app.usecase;

import app.wifi2.AccessPointInfo;

import ze.b_2;

public interface ChangeSongGroupSelection {

  b_2 execute();

  /**
   * Overload of execute; the no-argument form above takes no access point.
   */
  b_2 execute(AccessPointInfo info);

}
