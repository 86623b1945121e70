/*
 * Reads and updates the music-library part of the app store when the user works with library
 * lists: it loads items at a position, selects them, refreshes list counts, switches tabs and
 * moves focus back. Each public operation returns a Completable, mostly built with
 * store.dispatchUpdate and labelled through enhanceCompletable. Selecting a song runs one ordered
 * chain: select the track, pause, record the selection, and stop if it was playing. Selecting a
 * playlist, album, artist or genre instead runs a library query and adds a new query state to a
 * tab. State is keyed by tab, then by list index, then by item index, and the !! lookups require
 * an entry for every tab they touch.
 */
package app.musiclibrary

import app.crypto2.CurrentTime
import app.di.InjectorHolder
import app.model3.AppMode
import app.navigation.ItemObservables
import app.rx.enhanceCompletable
import app.song.MusicLibraryQueryState
import app.song.MusicLibrarySelectedItem
import app.song.MusicLibraryTab
import app.song.PlaybackState2
import app.state.hasStepInSegment
import app.store.AppStore
import app.store.dispatchUpdate
import ca.DeviceAudioSongID as DeviceAudioSongId
import app.usecase3.LoopControl
import app.usecase3.PlaylistController
import app.usecase3.Transport
import app.util.Preconditions
import io.reactivex.functions.Function
import com.dalratix.kotlinmusiclibrarylib.MusicItem
import com.dalratix.kotlinmusiclibrarylib.MusicLibrary
import com.dalratix.kotlinmusiclibrarylib.MusicLibraryProtocol
import com.dalratix.kotlinmusiclibrarylib.Query
import com.dalratix.kotlinmusiclibrarylib.QueryFilter
import com.dalratix.kotlinmusiclibrarylib.QueryTarget
import com.dalratix.sp_front.SmartPianistApplication
import com.dalratix.sp_front.core.error.LogicError
import io.reactivex.Completable
import io.reactivex.CompletableSource

/**
 * 楽曲ライブラリ操作ユースケース
 */
class MusicLibraryUseCase(
    private val store: AppStore = InjectorHolder.injector.appStore,
    private val library: MusicLibraryProtocol = MusicLibrary(SmartPianistApplication.instance.applicationContext),
    private val changeSongModeUC: PlaylistController = InjectorHolder.injector.playlistController,
    private val playlistUC: Transport = InjectorHolder.injector.transport,
    private val playUC: LoopControl = InjectorHolder.injector.loopControl,
    private val currentTimeGettable: CurrentTime = InjectorHolder.injector.currentTime,
    private val changeAppModeUC: () -> ItemObservables = DefaultUcProvider,
) : SyncController {

    /**
     * 指定位置のアイテムを取得してステートに反映する
     */
    override fun syncRange(itemIndex: Long, listIndex: Long, tab: MusicLibraryTab): Completable =
        Completable.defer { fetchItem(itemIndex, listIndex, tab) }.enhanceCompletable("MusicLibraryUC fetchItem = item = $itemIndex, list = $listIndex, tab = $tab")

    /**
     * 存在しないリストの場合は何もしない
     */
    private fun fetchItem(itemIndex: Long, listIndex: Long, tab: MusicLibraryTab): Completable {
        // The state is read when the deferred Completable is subscribed, not when syncRange is
        // called.
        val musicLibraryState = store.state.song.musicLibrary
        // A list index at or past the tab's list count completes without change; for example, a
        // tab with 2 lists ignores listIndex 2.
        return if (musicLibraryState.tabs[tab]!!.size <= listIndex) {
            Completable.complete()
        } else {
            val queryTabState = musicLibraryState.itemsByTab[tab]!![listIndex]
            // The !! throws if no item list is stored for listIndex, and itemIndex is narrowed to
            // Int to index that list.
            val item = queryTabState!![itemIndex.toInt()]

            // The item is passed to addItem together with the current time taken from
            // currentTimeGettable.
            store.dispatchUpdate {
                it.song.musicLibrary.addItem(itemIndex, listIndex, tab, item, currentTimeGettable.now())
            }
        }
    }

    /**
     * 指定位置のアイテムに対して選択処理を行う
     */
    override fun mergeSync(itemIndex: Long, listIndex: Long, tab: MusicLibraryTab): Completable =
        Completable.defer { selectItemImpl(itemIndex, listIndex, tab) }.enhanceCompletable("MusicLibraryUC selectItem = item = $itemIndex, list = $listIndex, tab = $tab")

    /**
     * 選曲
     */
    private fun selectItemImpl(itemIndex: Long, listIndex: Long, tab: MusicLibraryTab): Completable =
        if (!store.state.appMode.route.hasStepInSegment(AppMode.SongSelectMenu)) {
            // 選曲領域以外では選曲しない
            Completable.complete()
        } else {
            val musicLibraryState = store.state.song.musicLibrary
            // Unlike fetchItem, an out-of-range list index is treated as a logic error here;
            // because it is thrown inside Completable.defer, it reaches the subscriber as an error
            // signal.
            if (musicLibraryState.tabs[tab]!!.size <= listIndex) {
                throw LogicError.LogicError("存在しないリストインデックスです。")
            }

            val listItem = musicLibraryState.tabs[tab]!![listIndex.toInt()].items[itemIndex]
            // A null entry at itemIndex completes without selecting anything.
            if (listItem == null) {
                Completable.complete()
            } else {
                val mediaItem = listItem.item
                when (mediaItem) {
                    is MusicItem.SongItem -> {
                        // The library's numeric id is converted to ULong and wrapped as a device
                        // song id so that selectTrack can take it.
                        val currentLocalSongId = mediaItem.id.let { DeviceAudioSongId.fromNumericId(it.toULong()) }
                        // The playback state is captured before the chain runs, so the final stop
                        // depends on whether a song was playing before the selection, not after
                        // pause.
                        val isPlaying = store.state.song.playbackState == PlaybackState2.Playing

                        // The steps run strictly in order through andThen, and a failure in any
                        // step is handed to ErrorHandler.
                        changeSongModeUC.selectTrack(currentLocalSongId.toItem())
                            .andThen(playlistUC.pause())
                            .andThen(updateSongFromList(itemIndex, listIndex, tab))
                            .andThen(if (isPlaying) playUC.stop() else Completable.complete())
                            .onErrorResumeNext(ErrorHandler())
                    }
                    is MusicItem.PlaylistItem -> selectPlaylist(mediaItem)
                    is MusicItem.AlbumItem -> selectAlbum(mediaItem)
                    is MusicItem.ArtistItem -> selectArtist(mediaItem)
                    is MusicItem.GenreItem -> selectGenre(mediaItem)
                }
            }
        }

    /**
     * クエリの問い合わせを行い、各リストのアイテム数を更新する
     */
    override fun stopSync(): Completable = store.dispatchUpdate {
        // Both maps are changed in place for every list of every tab inside a single store update.
        val queryTabState = it.song.musicLibrary.tabs
        val queryTabItems = it.song.musicLibrary.itemsByTab
        MusicLibraryTab.values().forEach { tab ->
            queryTabState[tab]!!.indices.forEach { i ->
                val query = queryTabState[tab]!![i].query
                // Each list's stored query is run again synchronously, and the result replaces
                // that list's cached items.
                queryTabItems[tab]!![i.toLong()] = library.getItems(query)
                // numberOfItems is set to the new list size; for example, 12 returned songs gives
                // 12.
                queryTabItems[tab]!![i.toLong()]!!.size.also { length ->
                    queryTabState[tab]!![i].numberOfItems = length
                }
            }
        }
        it.song.musicLibrary.tabs = queryTabState
    }.enhanceCompletable("MusicLibraryUC fetchItemCounts")

    /**
     * アクティブなタブを変更する
     */
    override fun pushSync(tab: MusicLibraryTab): Completable = store.dispatchUpdate { state ->
        state.song.musicLibrary.activeTab = tab
    }.enhanceCompletable("MusicLibraryUC changeActiveTab $tab")

    /**
     * フォーカス位置を一つ戻す
     */
    override fun pullSync(tab: MusicLibraryTab): Completable = store.dispatchUpdate {
        val focusingIndexByTab = it.song.musicLibrary.focusingIndex
        // Focus never goes below 0: at 0 the update returns early, otherwise 3 becomes 2. The tab
        // must have an entry in focusingIndex.
        if (focusingIndexByTab[tab]!! <= 0L) return@dispatchUpdate
        focusingIndexByTab[tab] = focusingIndexByTab[tab]!! - 1L
    }.enhanceCompletable("MusicLibraryUC backFocus")

    /**
     * プレイビューに遷移して選曲
     */
    override fun resolveSync(itemIndex: Long, listIndex: Long, tab: MusicLibraryTab): Completable = Completable.concat(
        listOf(
            mergeSync(itemIndex, listIndex, tab),
            changeAppModeUC().observeAdded(AppMode.SongMain),
        )
    ).enhanceCompletable("MusicLibraryUC selectSongAndMoveToSongMain")

    /**
     * Builds a song query for the album and adds it as a new list on the active tab.
     */
    private fun selectAlbum(item: MusicItem.AlbumItem) = store.dispatchUpdate {
        val activeTab = it.song.musicLibrary.activeTab
        val filters = listOf(QueryFilter.AlbumID(item.id))
        val query = Query(
            QueryTarget.Songs,
            when (activeTab) {
                // From Artists, the first filter group of list 1 is kept beside the album filter,
                // so the songs are also narrowed by that earlier list; from Genres, list 2 is used
                // in the same way. Those list indices must already exist.
                MusicLibraryTab.Artists -> listOf(it.song.musicLibrary.tabs[MusicLibraryTab.Artists]!![1].query.filters.first(), filters)
                MusicLibraryTab.Genres -> listOf(it.song.musicLibrary.tabs[MusicLibraryTab.Genres]!![2].query.filters.first(), filters)
                MusicLibraryTab.Albums -> listOf(filters)
                else -> {
                    // Any other tab fails the precondition; if require returns, the album filter
                    // is used alone.
                    Preconditions.require(false, "想定していないタブ")
                    listOf(filters)
                }
            }
        )

        // The query runs synchronously, and its item count seeds the new query state that is added
        // with the items.
        val items = library.getItems(query)
        val queryState = MusicLibraryQueryState.create(query, mutableMapOf(), items.size)
        it.song.musicLibrary.addQueryState(activeTab, queryState, items)
    }

    /**
     * Lists the artist's albums on whichever tab is active, which lets both the Artists and Genres
     * tabs reach album lists.
     */
    private fun selectArtist(item: MusicItem.ArtistItem) = store.dispatchUpdate {
        val filters = listOf(QueryFilter.ArtistID(item.id))
        val query = Query(QueryTarget.Albums, listOf(filters))

        val items = library.getItems(query)
        val queryState = MusicLibraryQueryState.create(query, mutableMapOf(), items.size)
        it.song.musicLibrary.addQueryState(it.song.musicLibrary.activeTab, queryState, items)
    }

    /**
     * Genre selection always adds to the Genres tab and lists the artists of that genre.
     */
    private fun selectGenre(item: MusicItem.GenreItem) = store.dispatchUpdate {
        val filters = listOf(QueryFilter.GenreID(item.id))
        val query = Query(QueryTarget.Artists, listOf(filters))

        val items = library.getItems(query)
        val queryState = MusicLibraryQueryState.create(query, mutableMapOf(), items.size)
        it.song.musicLibrary.addQueryState(MusicLibraryTab.Genres, queryState, items)
    }

    /**
     * Playlist selection always adds the playlist's songs to the Playlists tab.
     */
    private fun selectPlaylist(item: MusicItem.PlaylistItem) = store.dispatchUpdate {
        val filters = listOf(QueryFilter.PlaylistID(item.id))
        val query = Query(QueryTarget.Songs, listOf(filters))

        val items = library.getItems(query)
        val queryState = MusicLibraryQueryState.create(query, mutableMapOf(), items.size)
        it.song.musicLibrary.addQueryState(MusicLibraryTab.Playlists, queryState, items)
    }

    /**
     * Records the selection as the item index plus the list's query, not the item itself;
     * listIndex must be in range or the lookup throws.
     */
    private fun updateSongFromList(itemIndex: Long, listIndex: Long, tab: MusicLibraryTab) = store.dispatchUpdate {
        val musicLibraryState = it.song.musicLibrary.tabs[tab]!![listIndex.toInt()].query
        it.song.musicLibrary.selectedItem = MusicLibrarySelectedItem.create(
            itemIndex,
            musicLibraryState,
        )
    }

    /**
     * Used only as the error fallback of the song chain in selectItemImpl.
     */
    private inner class ErrorHandler : Function<Throwable, CompletableSource> {
        override fun apply(t: Throwable): CompletableSource {
            return handleError(t)
        }

        private fun handleError(error: Throwable): CompletableSource {
            // Playback is resumed with play, then the original error is emitted again, so callers
            // still see the failure.
            return playlistUC.play().andThen(Completable.error(error))
        }
    }

    /**
     * Resolved at each resolveSync call, so itemObservables is read from the injector at that time
     * rather than at construction.
     */
    private object DefaultUcProvider : () -> ItemObservables {
        override fun invoke(): ItemObservables =
            InjectorHolder.injector.itemObservables
    }
}
