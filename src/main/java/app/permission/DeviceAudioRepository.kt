package app.permission

import app.song.DeviceAudioSong
import ca.DeviceAudioSongID
import io.reactivex.Completable
import io.reactivex.Single
import java.util.Optional

/** The audio songs of the device's music library, with the favourite flags the app keeps. */
interface DeviceAudioRepository {
    fun getSong(id: DeviceAudioSongID): Single<Optional<DeviceAudioSong>>

    fun getFavoriteIds(): Single<List<DeviceAudioSongID>>

    fun setFavorite(id: DeviceAudioSongID, favorite: Boolean): Completable

    fun getAllSongs(): Single<List<DeviceAudioSong>>

    fun searchSongs(searchText: String): Single<List<DeviceAudioSong>>
}
