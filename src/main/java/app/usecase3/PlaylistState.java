/*
 * Sets a playlist from a SpeedRate and a loop flag, or clears it, and each call returns a
 * Completable.
 */
package app.usecase3;

import app.filter.SpeedRate;
import io.reactivex.Completable;

public interface PlaylistState {
    Completable setPlaylist(SpeedRate speed, boolean loop);
    Completable clear();
}
