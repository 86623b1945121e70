package app.sync2;

import java.util.Set;

import io.reactivex.Completable;

public interface SplitPointLeftSyncSource {

  /**
   * Raw Set argument; no generic bound limits its contents.
   */
  Completable apply(Set syncs);
}
