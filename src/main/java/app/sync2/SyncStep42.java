package app.sync2;

import java.util.Set;

import ze.b_2;

public interface SyncStep42 {

  /**
   * apply takes a raw Set, so elements arrive untyped.
   */
  b_2 apply(Set syncs);

}
