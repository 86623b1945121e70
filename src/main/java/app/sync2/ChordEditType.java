package app.sync2;

import ze.b_2;

public interface ChordEditType {

  /**
   * No-argument execute, unlike the Set-taking steps in this package.
   */
  b_2 execute();

}
