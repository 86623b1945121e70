package app.sync2;

import java.util.Set;

import io.reactivex.Completable;

public interface SectionStatus {

  /**
   * Raw Set parameter; casting its elements is left to the implementation.
   */
  Completable apply(Set syncs);

}
