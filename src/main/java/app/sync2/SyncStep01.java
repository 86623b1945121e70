package app.sync2;

import java.util.Set;

import ze.b_2;

public interface SyncStep01 {

  /**
   * Raw Set: element type is unchecked, so mismatches surface only at runtime casts.
   */
  b_2 apply(Set syncs);

}
