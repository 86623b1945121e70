package app.sync2;

import java.util.Set;

import ze.b_2;

public interface SyncStep05 {

  /**
   * Raw Set argument; the compiler cannot check what the elements are.
   */
  b_2 apply(Set syncs);

}
