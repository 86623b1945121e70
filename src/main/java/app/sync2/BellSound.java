package app.sync2;

import ze.b_2;

public interface BellSound {

  /**
   * Takes nothing, unlike the Set-taking interfaces alongside it.
   */
  b_2 execute();

}
