package app.sync2;

import java.util.Set;

import ze.b_2;

public interface VolumeMicSender {

  /**
   * Same apply(Set) shape as its neighbours, yet a distinct type.
   */
  b_2 apply(Set syncs);

}
