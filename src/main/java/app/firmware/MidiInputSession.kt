package app.firmware

import app.disposable.a_2
import app.bridge.InputSource
import app.connection3.MidiRawPacket
import java.io.Closeable
import qf.a
import xf.c_2
import ze.k_2
import ze.n_2

/**
 * MIDI 入力を SysEx・Active Sensing・Timing Clock ごとに配信する。
 * close 後、購読がすべてなくなった時点で入力の購読を破棄する。
 */
internal class MidiInputSession(midiIn: InputSource, midiParser: MidiParserListener) : MidiMessageReceiver, Closeable {
    /**
     * Active Sensing feeds startRequests and Timing Clock feeds endRequests. Only SysEx data
     * reaches beginOperation.
     */
    private val dataPackets: c_2<List<UByte>> = c_2.p1()
    private val startRequests: c_2<Unit> = c_2.p1()
    private val endRequests: c_2<Unit> = c_2.p1()
    private val disposables = a_2()
    var activeCount = 0
    private var closed = false

    init {
        midiIn
            .input
            .z(PacketListFlattener)
            .O0 { midiParser.input(it.data) }
            .a(disposables)

        midiParser.setSysExCallback { dataPackets.g(it) }
        midiParser.setActiveSensingCallback { startRequests.g(Unit) }
        midiParser.setTimingClockCallback { endRequests.g(Unit) }
    }

    private fun awaitDataCompletion() = dataPackets.Y { closeIfDone() }
    private fun awaitEndCompletion() = endRequests.Y { closeIfDone() }

    override fun beginOperation(): k_2<List<UByte>> =
        k_2
            .R { awaitDataCompletion() }
            .track()

    override fun endOperation(): k_2<Unit> =
        k_2
            .R { awaitEndCompletion() }
            .track()

    override fun close() {
        closed = true
        closeIfDone()
    }

    private fun closeIfDone() {
        // Input is released only after close() and once every tracked stream and subscriber is
        // gone. Until then it keeps feeding the parser.
        if (closed && activeCount <= 0 && !dataPackets.q1() && !startRequests.q1() && !endRequests.q1())
            disposables.h()
    }

    /**
     * Each stream adds one to activeCount. Closing it subtracts one and checks again whether input
     * can be released.
     */
    private fun <T> k_2<T>.track(): ClosableObservable<T> {
        activeCount ++
        return ClosableObservable(this) { activeCount -= 1; closeIfDone() }
    }

    private object PacketListFlattener
        : cf.i_2<List<MidiRawPacket>, n_2<MidiRawPacket>> {
        override fun apply(data: List<MidiRawPacket>): n_2<MidiRawPacket> =
            k_2.s0(data)
    }
}
