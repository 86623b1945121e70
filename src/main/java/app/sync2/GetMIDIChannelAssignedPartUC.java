/*
 * Exposes a single no-argument execute call returning a Completable.
 */
package app.sync2;

import io.reactivex.Completable;

public interface GetMIDIChannelAssignedPartUC {

  Completable execute();

}
