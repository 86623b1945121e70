package app.usecase3;

import app.filter.SpeedRate;
import ze.b_2;

/**
 * The playlist is set from a speed and a loop flag together.
 */
public interface PlaylistState {
    b_2 setPlaylist(SpeedRate speed, boolean loop);
    b_2 clear();
}
