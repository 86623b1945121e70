/*
 * Sets a stop from a long id and a flag, or clears it, through Completables.
 */
package app.usecase2;

import io.reactivex.Completable;

public interface OffsetStopControl {
    Completable setOffsetStop(long id, boolean switchModel);

    Completable clearStop();
}
