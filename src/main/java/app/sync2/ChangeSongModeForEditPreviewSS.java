package app.sync2;

import java.util.Set;

import io.reactivex.Completable;

public interface ChangeSongModeForEditPreviewSS {

  /**
   * One method over a raw Set, so a lambda fits it.
   */
  Completable apply(Set syncs);

}
