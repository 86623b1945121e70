package app.permission

import android.net.Uri
import app.audio.UserBralaNoId
import app.song.UserBralaNo
import io.reactivex.Completable
import io.reactivex.Single
import java.util.Optional

/** The user's PDF (BralaNo) songs, kept in the song database. */
interface SongRepository {
    fun listSongs(): Single<List<UserBralaNo>>

    fun getSongs(): Single<List<UserBralaNo>>

    fun searchSongs(searchText: String): Single<List<UserBralaNo>>

    fun findSongByFilename(filename: String): Single<Optional<UserBralaNo>>

    fun hasSongFile(filename: String): Boolean

    fun deleteSongByFilename(filename: String): Completable

    fun deleteSongById(id: UserBralaNoId): Completable

    fun renameSong(id: UserBralaNoId, title: String): Completable

    fun saveSong(song: UserBralaNo): Completable

    fun findSongById(id: UserBralaNoId): Single<Optional<UserBralaNo>>

    /** Where a song file of this name is kept. */
    fun getSongUri(filename: String): Uri

    fun setFavorite(id: UserBralaNoId, isFavorite: Boolean): Completable

    /** [hasSongFile] under the name the song import checks a file name's conflict by (SongImporter). */
    fun contains(filename: String): Boolean = hasSongFile(filename)
}
