/*
 * Adapts an Android MidiReceiver into an InputSource. Each onSend call copies the given byte range
 * as unsigned bytes and emits it as a one-packet list on a hot subject that subscribers read
 * through getInput.
 */
package ble.midi

import android.media.midi.MidiReceiver
import app.bridge.InputSource
import app.connection3.MIDIRawPacket
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

class RawPacketReceiver internal constructor() : InputSource {

    private val lock = ReentrantLock()

    private val rawPacketsSubject: io.reactivex.subjects.PublishSubject<List<MIDIRawPacket>> = io.reactivex.subjects.PublishSubject.create()
    private val rawPackets: io.reactivex.Observable<List<MIDIRawPacket>> = rawPacketsSubject

    val receiver = object : MidiReceiver() {

        override fun onSend(data: ByteArray?, offset: Int, count: Int, timestamp: Long) {

            // The lock lets only one onSend run at a time, so the subject receives emissions one
            // after another as Rx requires.
            lock.withLock {
                // A null buffer is dropped with no emission, and the return still releases the
                // lock.
                if (null == data) return

                // The range starts at offset and holds count bytes, e.g. offset 2 and count 3 take
                // bytes 2, 3 and 4.
                val singleMidiPacket = data
                    .copyOf()
                    .sliceArray(offset until offset + count)
                    .map { it.toUByte() }
                    .toMutableList()

                // Packets sent before anyone subscribes are lost, because a PublishSubject does
                // not replay.
                rawPacketsSubject.onNext(mutableListOf(MIDIRawPacket(singleMidiPacket)))
            }
        }
    }

    override fun getInput(): io.reactivex.Observable<List<MIDIRawPacket>> {
        return rawPackets
    }
}
