package app.sync2;

import java.util.Set;

import ze.b_2;

public interface BrillianceUserSync {

  /**
   * Raw Set: no generic bound restricts what callers may pass in.
   */
  b_2 apply(Set syncs);

}
