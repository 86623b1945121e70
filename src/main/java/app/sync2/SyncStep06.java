package app.sync2;

import java.util.Set;

import ze.b_2;

public interface SyncStep06 {

  /**
   * One abstract method, so a lambda over the Set can implement it.
   */
  b_2 apply(Set syncs);

}
