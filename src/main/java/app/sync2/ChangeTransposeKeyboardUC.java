package app.sync2;

import java.util.Set;

import ze.b_2;

public interface ChangeTransposeKeyboardUC {

  /**
   * One method over a raw Set, so a lambda can implement it.
   */
  b_2 apply(Set syncs);

}
