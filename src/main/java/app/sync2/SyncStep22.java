package app.sync2;

import ze.b_2;

public interface SyncStep22 {

  /**
   * No-argument execute, unlike the Set-taking steps around it.
   */
  b_2 execute();

}
