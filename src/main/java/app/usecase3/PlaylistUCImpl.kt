/*
 * Maintains the store's playlist through four Completable operations: one clears both lists, one
 * rebuilds them from marker or group songs depending on the current app-mode steps, one reshuffles
 * the existing list, and one advances the repeat mode. Each state change goes through
 * dispatchUpdate, either with a reusable action object or with a lambda. Every result is labelled
 * by enhanceCompletable.
 */
package app.usecase3

import app.di.InjectorHolder
import app.musiclibrary.SyncFetcher
import app.rx.enhanceCompletable
import app.audio.SongRef as MusicGroupMetadata
import app.song.PlaybackState
import app.state.AppState
import app.state.anyIsFlagged
import app.state.anyIsMarker
import app.state.flattenSteps
import app.store.AppStore
import app.store.dispatchUpdate
import com.dalratix.sp_front.core.error.LogicErrors

class PlaylistUCImpl(
    private val store: AppStore = InjectorHolder.injector.store(),
    private val fetchMusicLibrarySongIDSS: SyncFetcher = InjectorHolder.injector.fetchMusicLibrarySongIDSS()
): Transport {

    /**
     * Stateless, so one instance serves every call; both lists are nulled together so songs and
     * shuffledSongs never disagree.
     */
    private object ClearSongListAction: (AppState) -> Unit {
        override fun invoke(currentState: AppState) {
            currentState.song.playlist.songs = null
            currentState.song.playlist.shuffledSongs = null
        }
    }

    /**
     * With a null songs list nothing changes and any previous shuffled order stays; otherwise
     * shuffledSongs becomes a fresh random permutation, e.g. [A,B,C] may become [C,A,B], while
     * songs keeps its order.
     */
    private object ReshuffleSongListAction: (AppState) -> Unit {
        override fun invoke(currentState: AppState) {
            val songList = currentState.song.playlist.songs
            if (songList != null) {
                currentState.song.playlist.shuffledSongs = songList.shuffled().toMutableList()
            }
        }
    }

    /**
     * The new mode is derived only from the current one, so each call moves one step from wherever
     * repeatMode is now.
     */
    private object ToggleRepeatAction: (AppState) -> Unit {
        override fun invoke(currentState: AppState) {
            currentState.song.playlist.repeatMode = getNextRepeatMode(currentState.song.playlist.repeatMode)
        }
    }

    /**
     * Stores the original order and a shuffled order in a single update; toMutableList makes new
     * lists, so later edits in the store do not change metadataList.
     */
    private fun setSongList(metadataList: List<MusicGroupMetadata>): io.reactivex.Completable =
        dispatchUpdate(store) {
            it.song.playlist.songs = metadataList.toMutableList()
            it.song.playlist.shuffledSongs = metadataList.shuffled().toMutableList()
        }

    override fun play(): io.reactivex.Completable =
        dispatchUpdate(store, ClearSongListAction)
            .enhanceCompletable("PlaylistUC.clearSongList")

    /**
     * defer reads the state at subscription time. Marker steps win over flagged steps: if any
     * flattened step is a marker the marker songs are used, otherwise if any is flagged the group
     * songs or fetched IDs are used.
     */
    override fun pause(): io.reactivex.Completable =
        io.reactivex.Completable.defer {
            val song = store.state.song

            if (store.state.appMode.steps.flattenSteps().anyIsMarker()) {
                val songList = song.markerSongs.map { it.metadata }
                setSongList(songList)
            } else if (store.state.appMode.steps.flattenSteps().anyIsFlagged()) {
                // PresetMIDI is matched by type and the other five states by identity; any
                // songGroup outside these six cases fails with a logic error instead of
                // completing.
                when (song.songGroup) {
                    is PlaybackState.PresetMIDI,
                    PlaybackState.ReadyState,
                    PlaybackState.IdleState,
                    PlaybackState.DoneState,
                    PlaybackState.ErrorState -> {
                        val songList = song.groupSongs.map { it.metadata }
                        setSongList(songList)
                    }
                    PlaybackState.LoadingState -> {
                        // Song IDs of a music library group have to be fetched first
                        fetchMusicLibrarySongIDSS.fetch(song.selectedMusicLibraryGroup.id)
                            .flatMapCompletable(this::setSongList)
                    }
                    else -> io.reactivex.Completable.error(LogicErrors.createLogicError("想定外の SongGroup です"))
                }
            } else {
                // No marker or flagged step means the playlist is left exactly as it is.
                io.reactivex.Completable.complete()
            }
        }.enhanceCompletable("PlaylistUC.updateSongList")

    override fun stop(): io.reactivex.Completable =
        dispatchUpdate(store, ReshuffleSongListAction)
            .enhanceCompletable("PlaylistUC.reshuffleList")

    override fun resume(): io.reactivex.Completable =
        dispatchUpdate(store, ToggleRepeatAction)
            .enhanceCompletable("PlaylistUC.toggleRepeat()")
}
