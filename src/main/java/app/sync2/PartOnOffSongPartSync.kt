/*
 * For the Song category, sends the on/off state of every song channel part to the control surface
 * when the spec's swing toggle is Yes. Each part gets its own Completable, and the result
 * completes once all of them do.
 */
package app.sync2

import app.di.injector
import app.dialog.MidiControlSurface
import app.rx.enhanceCompletable
import app.settings7.SwingToggle
import app.state.KeyboardPart
import app.state.PartKind
import app.store.AppStore
import io.reactivex.Completable

class PartOnOffSongPartSync(
    private val store: AppStore = injector.appStore(),
    private val instrument : MidiControlSurface = injector.midiControlSurface()
) : PartOnOffSongPartSyncPort {

    override fun fetch(categories: Set<PartKind>): Completable
        = Completable.defer { buildPartOnOffSongPart(categories) }
            .enhanceCompletable("SyncSendPartOnOffSongPartSS")

    private fun buildPartOnOffSongPart(categories: Set<PartKind>)
        : Completable
    {
        // The gate is the Song category, not Other.
        if (PartKind.Song !in categories) return Completable.complete()
        val state = store.state()
        return when {
            state.spec.swingToggle != SwingToggle.Yes -> Completable.complete()
            else -> Completable.merge(KeyboardPart.songChannelParts().map {
                instrument.setPartOnOff(state.part.getOnOffOf(it).value, it, false, false)
            })
        }
    }
}
