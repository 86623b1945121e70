package app.usecase;

import io.reactivex.Completable;

public interface CancelSaveRecordedSongSS {

  /**
   * No-argument execute; implementable with a lambda or method reference.
   */
  Completable execute();


  /**
   * execute under the name the disconnect steps call it by.
   */
  default Completable cancelSaveRecordedSong() {
    return execute();
  }
}
