package app.sync2;

import java.util.Set;

import ze.b_2;

public interface SongChordDetailSettingState {

  /**
   * Raw Set argument; no generic bound limits its contents.
   */
  b_2 apply(Set syncs);

}
