package app.sync2;

import java.util.Set;

import ze.b_2;

public interface SyncStep03 {

  /**
   * apply takes a raw Set, so any element type compiles here.
   */
  b_2 apply(Set syncs);

}
