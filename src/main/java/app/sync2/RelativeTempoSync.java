package app.sync2;

import java.util.Set;

import ze.b_2;

public interface RelativeTempoSync {

  /**
   * Raw Set: element type is unchecked at compile time.
   */
  b_2 apply(Set syncs);

}
