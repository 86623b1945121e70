package app.sync2;

import java.util.Set;

import io.reactivex.Completable;

public interface ChordSimplificationSettingsHelper {

  /**
   * Raw Set: wrong element types compile and fail only when cast.
   */
  Completable apply(Set syncs);

}
