/*
 * Sets the playlist by ArrangementType and reports the outcome through a returned Completable.
 */
package app.usecase3;

import app.song.ArrangementType;
import io.reactivex.Completable;

public interface PlaylistSetter {
    Completable setPlaylist(ArrangementType type);
}
