package app.sync2;

import java.util.Set;

import ze.b_2;

public interface SyncStep02 {

  /**
   * Single abstract method over a raw Set; lambda-implementable.
   */
  b_2 apply(Set syncs);

}
