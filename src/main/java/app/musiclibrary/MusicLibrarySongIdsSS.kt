/*
 * Resolves the songs shown in one music library tab. It reads the newest query from that tab's
 * query stack in the store, asks the device music library for matching numeric IDs, and wraps each
 * ID as a SongRef, keeping the library's order.
 */
package app.musiclibrary

import ca.DeviceAudioSongID as DeviceAudioSongId
import app.audio.SongRef
import app.di.InjectorHolder
import app.rx.enhanceSingle
import app.song.MusicLibraryTab
import app.store.AppStore
import com.dalratix.kotlinmusiclibrarylib.MusicLibrary
import com.dalratix.kotlinmusiclibrarylib.MusicLibraryProtocol
import com.dalratix.kotlinmusiclibrarylib.getIDs
import com.dalratix.sp_front.SmartPianistApplication
import io.reactivex.Single

class MusicLibrarySongIdsSS(
    private val store: AppStore = InjectorHolder.get().appStore(),
    private val library: MusicLibraryProtocol = MusicLibrary(SmartPianistApplication.instance.applicationContext)
) : SyncFetcher {
    override fun fetch(tab: MusicLibraryTab): Single<List<SongRef>> {
        return Single.defer {
            // A tab with no query stack fails the !! check and an empty stack fails last(). Both
            // throw inside defer, so the Single emits an error.
            val old = store.state.songState.musicLibraryState.queryStacks[tab]!!
            val queryState = old.last()

            val ids = library.getIDs(queryState.query)
            val deviceAudioSongIds = ids
                .map { DeviceAudioSongId.fromNumericId(it.toULong()).toItem() }

            Single.just(deviceAudioSongIds)
        }.enhanceSingle("FetchMusicLibrarySongIDSS fetchIDs = tab = $tab")
    }
}
