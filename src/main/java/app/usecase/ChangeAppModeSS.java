package app.usecase;

import ze.b_2;

public interface ChangeAppModeSS {

  /**
   * No arguments; any input must come from the implementing object.
   */
  b_2 execute();

}
