package app.source;

import java.util.List;

import app.model3.InstrumentType;

import ze.b_2;
import ze.q_2;

/**
 * getSongById and setFavorite address a song by long id. Every other call here uses its name.
 */
public interface SongRepository {
    q_2 getSongById(long id);

    q_2 getSongByName(String name);

    q_2 deleteSong(String name);

    q_2 saveSong(InstrumentType song);

    /**
     * Both names are plain Strings, and the signature does not forbid oldName equal to newName.
     */
    q_2 renameSong(String oldName, String newName);

    q_2 findSong(String name);

    b_2 setFavorite(long songId, boolean favorite);

    q_2 deleteSongs(List songs);

    q_2 getAllSongs();
}
