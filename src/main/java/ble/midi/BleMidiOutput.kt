/*
 * Writes raw MIDI packets to an Android MidiInputPort with pacing between writes. send splits each
 * packet into pieces, turns each piece into a Completable that writes its bytes on subscription,
 * and delays each completion by the DurationProvider's value. It then concatenates them so each
 * write waits for the previous delay.
 */
package ble.midi

import android.media.midi.MidiInputPort
import app.bridge.MessageSender
import app.connection.SessionListProvider
import app.connection.DurationProvider
import app.connection3.MIDIRawPacket as MidiRawPacket
import app.util.Preconditions
import com.dalratix.sp_front.core.error.CoreError
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.Scheduler
import io.reactivex.internal.schedulers.RxThreadFactory
import io.reactivex.plugins.RxJavaPlugins
import java.io.IOException
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock

class BleMidiOutput(
    var midiPort: MidiInputPort,
    private val packetSplitter: SessionListProvider,
    private val delayTimeCalculator: DurationProvider,
    private val scheduler: Scheduler = sharedScheduler
) : MessageSender {

    private val sendLock = ReentrantLock()

    companion object {
        // One lazily created single-thread scheduler is shared by all instances for these delays.
        private val sharedScheduler: Scheduler by lazy {
            RxJavaPlugins.createSingleScheduler(RxThreadFactory("BLEMIDIOut.scheduler"))
        }
    }

    override fun send(packets: List<MidiRawPacket>): Completable {
        val splitPackets = packets.flatMap { packetSplitter.listSessions(it) }
        val senders = splitPackets.map { packet -> createSendCompletable(packet) }
        Preconditions.require(senders.size == splitPackets.size)
        val delayedCompletables = senders
            .zip(splitPackets)
            .map { (sender, packet) ->
                delayCompletable(sender, delayTimeCalculator.getDuration(packet))
            }
        return Completable.concat(delayedCompletables)
    }

    private fun createSendCompletable(packet: MidiRawPacket): Completable {
        return Completable.create { sendPacketBytes(packet, it) }
    }

    /**
     * The delay is taken as seconds, so 0.0025 becomes 2500 µs. Completable.delay holds back
     * completion, not the write, so the gap falls after each piece, and a zero delay skips the
     * scheduler.
     */
    private fun delayCompletable(completable: Completable, delay: Double) : Completable {
        if (delay == 0.0) return completable
        val delayed = completable
            .delay((delay*1000000).toLong(), TimeUnit.MICROSECONDS, scheduler)
        return delayed
    }

    /**
     * The lock serializes port writes across threads and is released on both paths. An IOException
     * is reported as FailedToSendMIDIMessage.
     */
    private fun sendPacketBytes(packet: MidiRawPacket, completable: CompletableEmitter) {
        sendLock.lock()
        val buffer = packet.data.map { it.toByte() }.toByteArray()
        try {
            midiPort.send(buffer, 0, buffer.size)
        } catch (e: IOException) {
            completable.onError(CoreError.FailedToSendMIDIMessage)
            sendLock.unlock()
            return
        }
        completable.onComplete()
        sendLock.unlock()
    }
}
