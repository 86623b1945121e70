package app.sync2;

import java.util.Set;

import ze.b_2;

public interface PedalSustainSync {

  /**
   * Single apply over a raw Set; assignable from a matching lambda.
   */
  b_2 apply(Set syncs);
}
