/*
 * Sends the current rhythm index to the control surface for the Other category when the spec's
 * timestamp flag is Yes; otherwise it completes at once. Because of Completable.defer, the index
 * is taken from the store at subscription time.
 */
package app.sync2

import app.di.injector
import app.dialog.MidiControlSurface
import app.rx.enhanceCompletable
import app.settings7.TimestampFlag
import app.state.PartKind
import app.store.AppStore
import io.reactivex.Completable

class RhythmTypeSync(
    private val store: AppStore = injector.appStore(),
    private val instrument : MidiControlSurface = injector.midiControlSurface()
) : RhythmTypeSyncContract {

    override fun fetch(categories: Set<PartKind>): Completable
        = Completable.defer { buildRhythmType(categories) }
            .enhanceCompletable("SyncSendRhythmTypeSS")

    private fun buildRhythmType(categories: Set<PartKind>): Completable {
        if (PartKind.Other !in categories) return Completable.complete()
        val state = store.state()
        return when {
            // Any timestamp flag value other than Yes skips the send.
            state.spec.timestampFlag != TimestampFlag.Yes -> Completable.complete()
            else -> instrument.sendRhythmType(state.rhythm.rhythmIndex, false)
        }
    }
}
