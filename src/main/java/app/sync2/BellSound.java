/*
 * Produces a Completable from a single no-argument createSyncTask call.
 */
package app.sync2;

import io.reactivex.Completable;

public interface BellSound {

  Completable createSyncTask();

}
