package app.sync2;

import java.util.Set;

import ze.b_2;

public interface MasterTransposeSyncSource {

  /**
   * Single apply over a raw Set; usable as a lambda target.
   */
  b_2 apply(Set syncs);

}
