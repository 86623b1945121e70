package app.firmware

import app.disposable.a_2
import app.bridge.InputAttacher
import app.bridge.InputSource
import app.connection3.MIDIRawPacket
import qf.a
import xf.c_2
import ze.k_2
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

class MidiInputHub : InputAttacher {
    private val inputSubject = c_2.p1<List<MIDIRawPacket>>()
    private val midiInputStream = c_2.p1<k_2<List<MIDIRawPacket>>>()
    private val stopSignal = c_2.p1<Unit>()
    private val lock = ReentrantLock()
    private val subscriptions = a_2()

    init {
        val subject = c_2.p1<k_2<List<MIDIRawPacket>>>()
        subject
            .k0 { input ->
                input.T0(inputSubject)
            }
            .N0()
            .a(subscriptions)
        subject.g(midiInputStream.a())
    }

    /**
     * Consumers hold this one subject, which outlives every attach and detach of a source.
     */
    override fun getInput(): k_2<List<MIDIRawPacket>> = inputSubject

    override fun attach(input: InputSource?) = lock.withLock {
        // The stop signal is emitted before the new input is wrapped, so it ends only the previous
        // source. A null input just detaches.
        stopSignal.g(Unit)
        if (input == null) return@withLock
        val newInput = input.getInput().Y0(stopSignal)
        midiInputStream.g(newInput)
    }
}
