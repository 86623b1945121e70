package app.permission

import android.net.Uri
import app.audio.UserMidiSongId
import app.song.UserMIDISong
import io.reactivex.Completable
import io.reactivex.Single
import java.util.Optional

/** The user's MIDI songs (recorded, edited or imported), kept in the song database. */
interface UserMidiRepo {
    fun loadAllSongs(): Single<List<UserMIDISong>>

    fun loadSongList(): Single<List<UserMIDISong>>

    fun searchSongs(searchText: String): Single<List<UserMIDISong>>

    fun findSongByFileName(filename: String): Single<Optional<UserMIDISong>>

    fun existsByFileName(filename: String): Boolean

    fun removeSongByFileName(filename: String): Completable

    fun setFavorite(id: UserMidiSongId, isFavorite: Boolean): Completable

    fun findSong(id: UserMidiSongId): Single<Optional<UserMIDISong>>

    /** Stores a song row for this file name (protected or not) and gives the song back. */
    fun saveSongByFileName(filename: String, locked: Boolean): Single<Optional<UserMIDISong>>

    fun renameSong(id: UserMidiSongId, title: String): Completable

    fun removeSong(id: UserMidiSongId): Completable

    fun addSong(song: UserMIDISong): Completable

    /** Where a song file of this name is kept; protected songs have a folder of their own. */
    fun songUri(filename: String, protect: Boolean): Uri

    // The song of that file name with that protection, under the name the user MIDI scan looks it up by
    fun findSongByName(filename: String, protect: Boolean): Single<Optional<UserMIDISong>> =
        findSongByFileName(filename).map { song -> song.filter { it.isProtected == protect } }

    /** [existsByFileName] under the name the song import checks a file name's conflict by (SongImporter). */
    fun contains(filename: String): Boolean = existsByFileName(filename)
}
