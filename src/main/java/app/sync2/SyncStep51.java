package app.sync2;

import ze.b_2;

public interface SyncStep51 {

  /**
   * Takes nothing, unlike the Set-taking interfaces alongside it.
   */
  b_2 execute();
}
