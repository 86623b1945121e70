/*
 * Applies an action for one SongItem, returning a Completable.
 */
package app.audio3;

import app.song.SongItem;
import io.reactivex.Completable;

public interface EventAction {
    Completable applyEvent(SongItem item);
}
