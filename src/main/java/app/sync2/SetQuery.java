package app.sync2;

import java.util.Set;

import io.reactivex.Observable;

public interface SetQuery {

  /**
   * Unlike its neighbours, apply here yields a Observable rather than a b_2.
   */
  Observable apply(Set syncs);

}
