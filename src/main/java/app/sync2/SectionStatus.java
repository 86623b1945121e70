package app.sync2;

import java.util.Set;

import ze.b_2;

public interface SectionStatus {

  /**
   * Raw Set parameter; casting its elements is left to the implementation.
   */
  b_2 apply(Set syncs);

}
