/*
 * Declares song access by id or name plus saving, renaming, deleting and favoriting; all but
 * setFavorite return Singles, many raw, and getSongById yields an optional Style.
 */
package app.source;

import java.util.List;

import app.model3.InstrumentType;

import io.reactivex.Completable;
import io.reactivex.Single;

public interface SongRepository {
    Single<java.util.Optional<app.style.Style>> getSongById(long id);

    Single getSongByName(String name);

    Single deleteSong(String name);

    Single saveSong(InstrumentType song);

    Single renameSong(String oldName, String newName);

    Single findSong(String name);

    Completable setFavorite(long songId, boolean favorite);

    Single deleteSongs(List<Number> songs);

    Single getAllSongs();
}
