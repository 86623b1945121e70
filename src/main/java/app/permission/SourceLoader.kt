package app.permission

import app.song.DemoAudioSong
import ca.DemoAudioSongID
import io.reactivex.Completable
import io.reactivex.Single

/** The demo audio songs that the app downloads. */
interface SourceLoader {
    /** All demo songs, favourites included. */
    fun getFirst(): Single<List<DemoAudioSong>>

    /** The favourite demo songs. */
    fun getSecond(): Single<List<DemoAudioSong>>

    /** The songs whose title or composer hold every word of the search text. */
    fun load(searchText: String): Single<List<DemoAudioSong>>

    fun getSongById(id: DemoAudioSongID): Single<DemoAudioSong>

    fun setFavorite(id: DemoAudioSongID, favorite: Boolean): Completable

    fun areAllSongsDownloaded(): Boolean
}
