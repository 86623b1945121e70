package app.sync2

import app.di.InjectorHolder
import app.dialog.MidiControlSurface
import app.rx.enhanceCompletable
import app.settings7.FadeFlag
import app.state.KeyboardPart
import app.state.PartKind
import app.store.AppStore
import io.reactivex.Completable

class SyncSendPanSongOverall(
    private val store: AppStore = InjectorHolder.injector.appStore(),
    private val instrument: MidiControlSurface = InjectorHolder.injector.midiControlSurface(),
) : PanSongOverallSyncPort {

    override fun syncPanSongOverall(categories: Set<PartKind>): Completable = Completable.defer { syncPanSongOverallIfEnabled(categories) }.enhanceCompletable("SyncSendPanSongOverallSS")

    /**
     * Sends the SongOverall pan only for Song syncs, and only when fadeFlag is exactly Yes; any
     * other value skips it.
     */
    private fun syncPanSongOverallIfEnabled(categories: Set<PartKind>): Completable {
        if (!categories.contains(PartKind.Song)) {
            return Completable.complete()
        }

        val state = store.state
        val fadeFlag = state.spec.fadeFlag
        if (fadeFlag != FadeFlag.Yes) {
            return Completable.complete()
        }

        // The pan is read for SongOverall and sent to SongOverall, so no other part's pan goes out
        // here.
        return instrument.pan(
            state.part.getPanOf(KeyboardPart.SongOverall).value(),
            KeyboardPart.SongOverall,
            false,
            false,
        )
    }
}
