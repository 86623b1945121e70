/*
 * Sends the piano's stored aliquot resonance value to the instrument during a sync, only when the
 * requested categories contain Voice and the spec's duplex scale mode is not No; otherwise the
 * returned Completable completes without sending anything.
 */
package app.sync2

import app.dialog.MidiControlSurface
import app.di.InjectorHolder
import app.rx.enhanceCompletable
import app.settings7.DuplexScaleMode
import app.state.PartKind
import app.store.AppStore
import io.reactivex.Completable

class AliquotResonanceSync(
    private val store: AppStore = InjectorHolder.injector.store(),
    private val instrument: MidiControlSurface = InjectorHolder.injector.instrument()
) : AliquotResonanceSender {

    /**
     * Completable.defer postpones the category check and the store read until subscription, so
     * each subscription sees the current state.
     */
    override fun syncMessages(categories: Set<PartKind>) = Completable

            .defer {
                if (!categories.contains(PartKind.Voice)) Completable.complete() else buildMessages()
            }
            .enhanceCompletable("SyncSendAliquotResonanceSS")

    private fun buildMessages(): Completable {
        val state = store.state()
        val aliquotResonanceSwitch = state.let { state ->
            state.spec.duplexScaleMode != DuplexScaleMode.No
        }
        return if (!aliquotResonanceSwitch) {
            Completable.complete()
        } else {
            val aliquotResonance = state.piano.aliquotResonance.value
            instrument.sendAliquotResonance(aliquotResonance, false, false)
        }
    }
}
