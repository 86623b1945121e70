package app.usecase3;

import app.song.ArrangementType;
import ze.b_2;

/**
 * Same setPlaylist signature as the one in PlaylistController.
 */
public interface PlaylistSetter {
    b_2 setPlaylist(ArrangementType type);
}
