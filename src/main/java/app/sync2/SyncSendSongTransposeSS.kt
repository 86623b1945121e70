/*
 * Sends the stored song MIDI transpose value to the instrument during a Song-category sync, unless
 * the spec's mode is No.
 */
package app.sync2

import app.di.injector
import app.dialog.MidiControlSurface
import app.rx.enhanceCompletable
import app.settings7.MinMaxTwelveMode
import app.state.PartKind
import app.store.AppStore
import io.reactivex.Completable

class SyncSendSongTransposeSS(
    private val store: AppStore = injector.appStore,
    private val instrument: MidiControlSurface = injector.midiControlSurface,
) : SyncSendSongTranspose {

    override fun sync(categories: Set<PartKind>): Completable {
        return Completable.defer { buildSongTranspose(categories) }.enhanceCompletable("SyncSendSongTransposeSS")
    }

    private fun buildSongTranspose(categories: Set<PartKind>): Completable {
        if (!categories.contains(PartKind.Song)) return Completable.complete()
        val appState = store.state
        // Only MinMaxTwelveMode.No skips the send, and every other mode value lets it through. The
        // sibling classes here instead require an exact Yes.
        if (appState.spec.minMaxTwelveMode == MinMaxTwelveMode.No) return Completable.complete()
        return instrument.sendSongTranspose(appState.song.midiTranspose.value, false, false)
    }

}
