package app.sync2;

import java.util.Set;

import ze.b_2;

public interface KeyboardFixedVelocitySyncSource {

  /**
   * Raw Set: wrong element types compile and fail only when cast.
   */
  b_2 apply(Set syncs);
}
