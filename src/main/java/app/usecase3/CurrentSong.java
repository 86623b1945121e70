package app.usecase3;

import app.song.SongItem;
import ze.b_2;

/**
 * Sets the current SongItem and an enabled flag by separate calls.
 */
public interface CurrentSong {
    b_2 setCurrent(SongItem song);
    b_2 setEnabled(boolean b);
}
