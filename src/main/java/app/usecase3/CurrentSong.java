/*
 * Sets the current SongItem or an enabled flag, and each call returns a Completable.
 */
package app.usecase3;

import app.song.SongItem;
import io.reactivex.Completable;

public interface CurrentSong {
    Completable setCurrent(SongItem song);
    Completable setEnabled(boolean b);
}
