package app.sync2;

import java.util.Set;

import ze.b_2;

public interface LidPosition {

  /**
   * Raw Set argument; implementers cast elements themselves.
   */
  b_2 apply(Set syncs);

}
