package app.sync2;

import java.util.Set;

import ze.b_2;

public interface PedalPartOnOffSync {

  /**
   * Raw Set: mismatched elements fail only at runtime casts.
   */
  b_2 apply(Set syncs);

}
