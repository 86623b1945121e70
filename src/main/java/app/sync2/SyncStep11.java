package app.sync2;

import java.util.Set;

import ze.b_2;

public interface SyncStep11 {

  /**
   * One method over a raw Set, so a lambda fits it.
   */
  b_2 apply(Set syncs);

}
