package app.permission

import android.net.Uri
import app.audio.UserAudioSongId
import app.song.UserAudioSong
import io.reactivex.Completable
import io.reactivex.Single
import java.util.Optional

/** The user's audio songs (recorded or imported), kept in the song database. */
interface UserAudioRepo {
    fun getAllSongs(): Single<List<UserAudioSong>>

    fun getFavoriteSongs(): Single<List<UserAudioSong>>

    fun searchSongs(searchText: String): Single<List<UserAudioSong>>

    fun findByFileName(filename: String): Single<Optional<UserAudioSong>>

    fun hasSong(filename: String): Boolean

    fun deleteSongByFileName(filename: String): Completable

    fun renameSong(id: UserAudioSongId, title: String): Completable

    fun setFavorite(id: UserAudioSongId, isFavorite: Boolean): Completable

    fun deleteSong(id: UserAudioSongId): Completable

    fun findById(id: UserAudioSongId): Single<Optional<UserAudioSong>>

    /** Where a song file of this name is kept. */
    fun getSongUri(filename: String): Uri

    fun saveSong(song: UserAudioSong): Completable

    /** [hasSong] under the name the song import checks a file name's conflict by (SongImporter). */
    fun contains(filename: String): Boolean = hasSong(filename)
}
