package app.sync2;

import java.util.Set;

import ze.k_2;

public interface SetQuery {

  /**
   * Unlike its neighbours, apply here yields a k_2 rather than a b_2.
   */
  k_2 apply(Set syncs);

}
