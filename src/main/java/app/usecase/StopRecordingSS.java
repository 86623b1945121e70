package app.usecase;

import io.reactivex.Completable;

public interface StopRecordingSS {

  /**
   * Single no-argument method, so a method reference can satisfy it.
   */
  Completable execute();


  /**
   * execute under the name the disconnect steps call it by.
   */
  default Completable stopRecording() {
    return execute();
  }
}
