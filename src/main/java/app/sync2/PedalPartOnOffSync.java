package app.sync2;

import java.util.Set;

import io.reactivex.Completable;

public interface PedalPartOnOffSync {

  /**
   * Raw Set: mismatched elements fail only at runtime casts.
   */
  Completable apply(Set syncs);

}
