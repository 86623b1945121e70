package app.sync2;

import java.util.Set;

import ze.b_2;

public interface SyncStep44 {

  /**
   * Raw Set parameter; element typing rests with the implementation.
   */
  b_2 apply(Set syncs);

}
