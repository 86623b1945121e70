/*
 * During a sync of the Other category, when the spec's loop flag is Yes, sends the stored
 * metronome time signature to the instrument. A stored value outside BeatValue.middleBeatList() is
 * replaced: Beat4 is sent and then written back into the store, so the state and the instrument
 * agree afterwards.
 */
package app.sync2

import app.dialog.MidiControlSurface
import app.di.InjectorHolder
import app.rx.enhanceCompletable
import app.settings7.LoopFlag
import app.state.BeatValue
import app.state.PartKind
import app.store.AppStore
import app.store.dispatchUpdate
import io.reactivex.Completable

class MetronomeTimeSignatureSync(
    private val store: AppStore = InjectorHolder.injector.store(),
    private val instrument: MidiControlSurface = InjectorHolder.injector.instrument()
) : MetronomeTimeSignatureSender {

    override fun syncMessages(categories: Set<PartKind>) =
            Completable.defer {
                if (!categories.contains(PartKind.Other)) Completable.complete() else buildMessages()
            }.enhanceCompletable("SyncSendMetronomeTimeSignitureSS")

    private fun buildMessages(): Completable {
        val state = store.state()
        val timeSignatureSwitch = state.let { state ->

            state.spec.loopFlag == LoopFlag.Yes
        }
        return if (timeSignatureSwitch != true) {

            Completable.complete()

        } else {

            // Only values in this list are cast and sent as they are; anything else takes the
            // Beat4 branch.
            if (BeatValue.middleBeatList().contains(state.metronome.timeSignature.value)) {

                instrument.metronomeTimeSignature(state.metronome.timeSignature.value as BeatValue, false)

            } else {

                // unsupported signature: send 4 beats and store it as the current one
                Completable.concat(listOf(
                    instrument.metronomeTimeSignature(BeatValue.Beat4, false),
                    store.dispatchUpdate {

                        // The store update runs only after the Beat4 send completes, since concat
                        // subscribes in order; a failed send leaves the stored value unchanged.
                        it.metronome.timeSignature.setValue(BeatValue.Beat4)

                    })
                )
            }
        }
    }
}
