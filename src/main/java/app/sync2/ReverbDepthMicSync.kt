package app.sync2

import app.dialog.MidiControlSurface
import app.di.InjectorHolder
import app.rx.enhanceCompletable
import app.settings7.ToggleSettingReverbDepthMic
import app.state.KeyboardPart
import app.state.PartKind
import app.store.AppStore
import io.reactivex.Completable

class ReverbDepthMicSync(
    private val store: AppStore = InjectorHolder.injector.store(),
    private val instrument: MidiControlSurface = InjectorHolder.injector.instrument()
) : ReverbDepthMicSender {

    /**
     * Runs only when categories include PartKind.Other. Otherwise buildMessages is never called
     * and the store is not read.
     */
    override fun syncMessages(categories: Set<PartKind>) =

            Completable.defer { if (!categories.contains(PartKind.Other)) Completable.complete() else buildMessages() }

                    .enhanceCompletable("SyncSendReverbDepthMicSS")

    private fun buildMessages(): Completable {

        val state = store.state()

        val reverbDepthMicSwitch = state.let { state ->

            state.spec.reverbDepthMic == ToggleSettingReverbDepthMic.Yes
        }

        return if (!reverbDepthMicSwitch) {

            Completable.complete()

        } else {

            // Sends the Mic part's current reverb depth, and only when the spec's reverbDepthMic
            // flag is Yes.
            val reverbDepthMic = state.part.getReverbDepthOf(KeyboardPart.Mic).current()

            instrument.setReverbDepth(reverbDepthMic, KeyboardPart.Mic, false, false)
        }
    }
}
