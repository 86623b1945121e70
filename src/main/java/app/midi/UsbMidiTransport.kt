/*
 * Singleton bridge to the USB MIDI library: each received message goes to input subscribers as a
 * one-packet list, and outgoing packets are sent one by one when the returned Completable is
 * subscribed.
 */
package app.midi

import app.bridge.InputSource
import app.bridge.MessageSender
import app.connection3.MIDIRawPacket
import jp.co.dalratix.emi.usbaudiomidilib.UsbMidiIO
import java.lang.ref.WeakReference
import io.reactivex.subjects.PublishSubject
import io.reactivex.Completable

object UsbMidiTransport : InputSource, MessageSender {
    private val packets = PublishSubject.create<List<MIDIRawPacket>>()

    init {
        val self = WeakReference(this)
        UsbMidiIO.setMidiReceiveCallback { message, length, cable ->
            onMidiReceived(self, message, length, cable)
        }
    }

    override fun getInput() = packets

    private fun onMidiReceived(
        self: WeakReference<UsbMidiTransport>,
        message: ByteArray,
        length: Int,
        cable: Long
    ) {
        val instance = self.get() ?: return
        // Keeps the first length bytes and drops the cable number; a length beyond the array keeps
        // it whole.
        val packet = MIDIRawPacket(message.toUByteArray().take(length).toMutableList())
        instance.packets.onNext(listOf(packet))
    }

    override fun send(packets: List<MIDIRawPacket>): Completable {
        // Nothing is sent until subscription, and each subscription resends all packets in list
        // order, then completes.
        return Completable.create { emitter ->
            for (packet in packets) {
                UsbMidiIO.sendMidiMessage(packet.data.toUByteArray().toByteArray())
            }
            emitter.onComplete()
        }
    }
}
