/*
 * Wraps a replaceable MIDI sender so that each send logs the bytes of all its packets together and
 * then goes to whichever sender is attached at that moment. attachSender and the send path share
 * one lock, so a swap cannot happen partway through a send. With no sender attached, the send
 * fails with the no-MIDI-out error.
 */
package app.firmware

import app.bridge.MessageSender
import app.bridge.SenderAttacher
import app.connection3.MIDIRawPacket
import com.dalratix.sp_front.core.error.CoreError
import io.reactivex.Completable
import io.reactivex.CompletableSource
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

class LoggingMidiOut(
    private val midiLogger: KeyboardOptionsProvider
) : SenderAttacher {

    private var midiOut: MessageSender? = null
    private val lock = ReentrantLock()

    override fun attachSender(midiOut: MessageSender?) = lock.withLock {
        this.midiOut = midiOut
    }

    override fun send(packets: List<MIDIRawPacket>): Completable {
        // Deferring means the sender is looked up at subscription time, so a Completable built
        // before attachSender uses the newly attached sender.
        return Completable.defer { sendPacketsLocked(packets) }
    }

    private fun sendPacketsLocked(packets: List<MIDIRawPacket>): CompletableSource  = lock.withLock {
        val midiOut = midiOut ?: return@withLock Completable.error(CoreError.NoMIDIOut)
        // ログを入れる
        val rawData = mutableListOf<UByte>()
        packets.forEach { packet ->
            rawData.addAll(packet.data)
        }
        midiLogger.logOutgoing(rawData)
        return@withLock midiOut.send(packets)
    }
}
