package ui.musiclibrary

import app.action2.SPAction
import app.autofire.ProcessDependencies
import app.autofire.tileIconButtonAction
import app.autofire.tileKebabButtonAction
import app.bravalor.ConcatBravaLor
import app.error.ResultTransformer
import app.musiclibrary.SyncController
import app.song.MusicLibraryTab
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * A music library tile's tap and menu actions reach the use case with the item the tile shows:
 * the pointer's tab counted from 1 and its one-based item index are taken back to the tab and the
 * zero-based item.
 */
class MusicLibraryActionHandlerTest {
    private val calls = mutableListOf<String>()
    private val useCase = object : SyncController {
        override fun syncRange(start: Long, end: Long, tab: MusicLibraryTab) = record("syncRange $start $end $tab")
        override fun stopSync() = record("stopSync")
        override fun pushSync(tab: MusicLibraryTab) = record("pushSync $tab")
        override fun pullSync(tab: MusicLibraryTab) = record("pullSync $tab")
        override fun mergeSync(start: Long, end: Long, tab: MusicLibraryTab) = record("select $start $end $tab")
        override fun resolveSync(start: Long, end: Long, tab: MusicLibraryTab) = record("resolve $start $end $tab")
        private fun record(call: String): Completable = Completable.fromAction { calls += call }
    }

    @Test
    fun aTileSelectsTheItemItShows() {
        ProcessDependencies.errorOutput = ResultTransformer { it }
        ProcessDependencies.ucScheduler = Schedulers.trampoline()
        ProcessDependencies.rootObservableBravaLor = ConcatBravaLor()
        val actions = MusicLibraryActionHandler(useCase).currentState()

        actions.onNext(SPAction.tileIconButtonAction(3, 1, MusicLibraryTab.Albums))
        actions.onNext(SPAction.tileKebabButtonAction(1, 0, MusicLibraryTab.Playlists))

        assertEquals(listOf("select 2 1 Albums", "resolve 0 0 Playlists"), calls)
    }
}
