package app.sync2;

import java.util.Set;

import ze.b_2;

public interface ScaleTuneBassSync {

  /**
   * Raw Set parameter, so element typing is left entirely to implementers.
   */
  b_2 apply(Set syncs);
}
