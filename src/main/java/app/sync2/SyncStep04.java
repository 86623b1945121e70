package app.sync2;

import java.util.Set;

import ze.b_2;

public interface SyncStep04 {

  /**
   * Same apply(Set) shape as the other steps, but not interchangeable with them.
   */
  b_2 apply(Set syncs);

}
