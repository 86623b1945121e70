package app.sync2;

import java.util.Set;

import ze.b_2;

public interface FileNameMaker {

  /**
   * Raw Set parameter, so any element type compiles here.
   */
  b_2 apply(Set syncs);

}
