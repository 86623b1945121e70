/*
 * Sends MIDI packets through a supplied function until close() clears it, after which every send
 * fails with FailedToSendMIDIMessage.
 */
package app.network.rtp

import app.bridge.MessageSender
import app.connection3.MIDIRawPacket as MidiRawPacket
import com.dalratix.sp_front.core.error.CoreError
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableSource

class RtpMidiOutput(private var sendFunction: ((List<UByte>) -> Unit)?) : MessageSender {

    override fun send(packets: List<MidiRawPacket>): Completable {
        // Defers the null check to subscription time, so a Completable made before close() still
        // fails if it is subscribed after close().
        return Completable.defer { createSendObservable(packets) }
    }

    private fun createSendObservable(packets: List<MidiRawPacket>): CompletableSource {
        if (sendFunction == null) {
            return Completable.error(CoreError.FailedToSendMIDIMessage)
        }

        return Completable.create { observer: CompletableEmitter ->
            try {
                // Packets go out in order; the first exception stops the rest and becomes the
                // Completable's error.
                packets.forEach { message ->
                    sendFunction!!(message.data)
                }
                observer.onComplete()
            } catch (throwable: Throwable) {
                observer.onError(throwable)
            }
        }
    }

    fun close() {
        sendFunction = null
    }
}
