package app.sync2;

import java.util.Set;

import ze.b_2;

public interface SpeakerEqGainSync {

  /**
   * Raw Set argument; element casts happen inside the implementation.
   */
  b_2 apply(Set syncs);

}
