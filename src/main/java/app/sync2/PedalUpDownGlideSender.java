package app.sync2;

import java.util.Set;

import ze.b_2;

public interface PedalUpDownGlideSender {

  /**
   * Raw Set: the compiler does not check element types.
   */
  b_2 apply(Set syncs);

}
