/*
 * Builds the playback right part menu from a store with the right and left part channels set, and
 * checks which channel tiles are selected and enabled. It then sends a tile's tap action through
 * the channel presenter and checks which channel reaches the editor. Captions come back as their
 * keys, so no text resources are needed.
 */
package app.presenter

import app.action2.ActionType
import app.action2.DetailSideListState
import app.autofire.ProcessDependencies
import app.bravalor.ConcatBravaLor
import app.dialog.TextFormatter
import app.error.ResultTransformer
import app.song.MidiInputChannel
import app.state.AppState
import app.state.Language
import app.store.AppStore
import app.store.ThrottledStateStore
import app.store.dispatchUpdate
import app.usecase3.SongListEditor
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The playback's right part menu shows the song's channels, and a tap sets the right part's channel. */
class PlaybackPartChannelMenuTest {
    /**
     * Titles, headers and footers come back unchanged; captions drop the LSKey_ prefix.
     */
    private val captions = object : TextFormatter {
        override fun formatTitle(str: String, language: Language) = str
        override fun formatHeader(key: String, appState: AppState, replacerKeys: List<String>) = key
        override fun formatFooter(format: String, appState: AppState, params: List<String>) = format
        override fun formatCaption(key: String, appState: AppState) = key.removePrefix("LSKey_")
    }

    @Test
    fun rightPartTileSelectsItsChannel() {
        val store: AppStore = ThrottledStateStore(AppState(), throttleScheduler = TestScheduler())
        // Sets the right part to channel 3 and the left part to channel 4, and waits for the
        // update before the presenter subscribes.
        store.dispatchUpdate {
            it.song.rightPartChannel.set(MidiInputChannel.OnCh03)
            it.song.leftPartChannel.set(MidiInputChannel.OnCh04)
        }.blockingAwait()
        val menus = mutableListOf<DetailSideListState>()
        SongSettingPlaybackRightPartPresenter(store, captions).state.subscribe { menus += it }
        // These are the tiles of the latest menu; each must carry a value select, or !! throws.
        val tiles = menus.last().tiles.map { it.valueSelect!! }

        // One tile per channel (Off first); the right part's channel is checked, the left part's disabled.
        assertEquals(MidiInputChannel.values().size, tiles.size)
        // Tiles follow MidiInputChannel order, so a channel's ordinal is its tile index.
        assertTrue(tiles[MidiInputChannel.OnCh03.ordinal].isSelected)
        assertFalse(tiles[MidiInputChannel.OnCh04.ordinal].isEnabled)

        // Channels that reach removeSong.
        val chosen = mutableListOf<MidiInputChannel>()
        // addSong throws if called, failing the test if the tap goes there; removeSong records the
        // channel as soon as the step is requested.
        val editor = object : SongListEditor {
            // The presenter hands the channel over when it asks for the step (the step runs on the serial queue).
            override fun addSong(song: MidiInputChannel): Completable = error("left part")
            override fun removeSong(song: MidiInputChannel): Completable = Completable.complete().also { chosen += song }
        }
        // Errors pass through and use case work runs on the calling thread, so the tap is handled
        // before onNext returns.
        ProcessDependencies.errorOutput = ResultTransformer { it }
        ProcessDependencies.ucScheduler = Schedulers.trampoline()
        ProcessDependencies.rootObservableBravaLor = ConcatBravaLor()
        // Channel 5's tile, which is neither part's current channel.
        val tap = tiles[MidiInputChannel.OnCh05.ordinal].tileTapAction!!
        // Tile taps carry SetRightPartChannel, so the action can go straight to the channel
        // presenter.
        assertEquals(ActionType.SetRightPartChannel, tap.type)
        MIDIPartChannelPresenter(StateToggleStub, editor).currentState().onNext(tap)
        // Exactly one channel, channel 5, was handed over.
        assertEquals(listOf(MidiInputChannel.OnCh05), chosen)
    }

    /**
     * Both start and toggle complete at once.
     */
    private object StateToggleStub : app.usecase3.StateToggle {
        override fun start(): Completable = Completable.complete()
        override fun toggle(): Completable = Completable.complete()
    }
}
