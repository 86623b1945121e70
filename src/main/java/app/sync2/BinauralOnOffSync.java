package app.sync2;

import java.util.Set;

import io.reactivex.Completable;

public interface BinauralOnOffSync {

  /**
   * Raw Set: the compiler does not check element types.
   */
  Completable apply(Set syncs);

}
