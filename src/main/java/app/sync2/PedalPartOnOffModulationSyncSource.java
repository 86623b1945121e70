package app.sync2;

import java.util.Set;

import io.reactivex.Completable;

public interface PedalPartOnOffModulationSyncSource {

  /**
   * Raw Set parameter, so any element type compiles here.
   */
  Completable apply(Set syncs);

}
