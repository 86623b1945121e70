/*
 * Sends a lamp control message on every MIDI channel when the spec supports either lamp control or
 * stream lights, and sends nothing otherwise.
 */
package app.sync2

import app.di.injector
import app.dialog.MidiControlSurface
import app.rx.enhanceCompletable
import app.settings7.LampControlSupport
import app.settings7.StreamLightsSupport
import app.store.AppStore
import com.dalratix.kotlinmidirulelib.MIDIChannel
import io.reactivex.Completable

class SyncSendLampControlByMIDINoteMessageSS(
    private val store: AppStore = injector.appStore,
    private val instrument: MidiControlSurface = injector.midiControlSurface,
) : LampControlByMIDINoteMessageSyncPort {

    override fun sync(): Completable {
        return Completable.defer { buildLampControlMessages() }.enhanceCompletable("SyncSendLampControlByMIDINoteMessageSS")
    }

    private fun buildLampControlMessages(): Completable {
        val spec = store.state.spec
        if (spec.lampControlSupport == LampControlSupport.Yes || spec.streamLightsSupport == StreamLightsSupport.Yes) {
            // Sends one message per MIDIChannel value, identified by its zero-based number. Merge
            // runs them concurrently, completes once all have completed, and fails on the first
            // error.
            return Completable.merge(MIDIChannel.values().map { instrument.sendLampControlMessage(false, it.zeroBasedLong) })
        } else {
            return Completable.complete()
        }
    }

}
