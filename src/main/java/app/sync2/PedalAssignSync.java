package app.sync2;

import java.util.Set;

import ze.b_2;

public interface PedalAssignSync {

  /**
   * apply accepts a raw Set, so elements reach implementers untyped.
   */
  b_2 apply(Set syncs);
}
