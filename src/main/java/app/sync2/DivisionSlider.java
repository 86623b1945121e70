package app.sync2;

import java.util.Set;

import io.reactivex.Completable;

public interface DivisionSlider {

  /**
   * One method over a raw Set, so a lambda can implement it.
   */
  Completable apply(Set syncs);

}
