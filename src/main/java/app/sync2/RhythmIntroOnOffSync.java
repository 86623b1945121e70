package app.sync2;

import java.util.Set;

import ze.b_2;

public interface RhythmIntroOnOffSync {

  /**
   * Raw Set argument; implementers cast elements themselves.
   */
  b_2 apply(Set syncs);

}
