/*
 * Feeds raw MIDI input into a parser one packet at a time and republishes parsed SysEx payloads,
 * active-sensing ticks and timing-clock ticks through three hot subjects. beginOperation hands out
 * the SysEx stream and endOperation the timing-clock stream, each wrapped so it counts as active
 * until its close callback runs. The input subscription is disposed only after close has been
 * called, no tracked stream is still open and no subject has observers. close, the
 * ClosableObservable callback and each doFinally all recheck this condition.
 */
package app.firmware

import io.reactivex.disposables.CompositeDisposable
import app.bridge.InputSource
import app.connection3.MIDIRawPacket as MidiRawPacket
import java.io.Closeable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject
import io.reactivex.Observable
import io.reactivex.ObservableSource

/**
 * MIDI 入力を SysEx・Active Sensing・Timing Clock ごとに配信する。
 * close 後、購読がすべてなくなった時点で入力の購読を破棄する。
 */
internal class MidiInputSession(midiIn: InputSource, midiParser: MidiParserListener) : MidiMessageReceiver, Closeable {
    /**
     * PublishSubject does not replay, so a payload parsed while nobody is subscribed is lost.
     */
    private val dataPackets: PublishSubject<List<UByte>> = PublishSubject.create()
    private val startRequests: PublishSubject<Unit> = PublishSubject.create()
    private val endRequests: PublishSubject<Unit> = PublishSubject.create()
    private val disposables = CompositeDisposable()
    /**
     * Raised by track when an operation stream is created, not when it is subscribed, and lowered
     * by its close callback.
     */
    var activeCount = 0
    private var closed = false

    init {
        // concatMap splits each packet list into single packets and keeps their order.
        midiIn
            .input
            .concatMap(PacketListFlattener)
            .subscribe { midiParser.input(it.data) }
            .addTo(disposables)

        midiParser.setSysExCallback { dataPackets.onNext(it) }
        midiParser.setActiveSensingCallback { startRequests.onNext(Unit) }
        midiParser.setTimingClockCallback { endRequests.onNext(Unit) }
    }

    /**
     * doFinally fires on termination or disposal, so every unsubscribe gives shutdown another
     * chance.
     */
    private fun awaitDataCompletion() = dataPackets.doFinally { closeIfDone() }
    private fun awaitEndCompletion() = endRequests.doFinally { closeIfDone() }

    /**
     * defer builds a fresh doFinally chain for each subscriber of the shared subject.
     */
    override fun beginOperation(): Observable<List<UByte>> =
        Observable
            .defer { awaitDataCompletion() }
            .track()

    override fun endOperation(): Observable<Unit> =
        Observable
            .defer { awaitEndCompletion() }
            .track()

    override fun close() {
        closed = true
        closeIfDone()
    }

    private fun closeIfDone() {
        // Every condition must hold at once, so shutdown happens on whichever event clears the
        // last one.
        if (closed && activeCount <= 0 && !dataPackets.hasObservers() && !startRequests.hasObservers() && !endRequests.hasObservers())
            disposables.dispose()
    }

    private fun <T> Observable<T>.track(): ClosableObservable<T> {
        activeCount ++
        return ClosableObservable(this) { activeCount -= 1; closeIfDone() }
    }

    private object PacketListFlattener
        : io.reactivex.functions.Function<List<MidiRawPacket>, ObservableSource<MidiRawPacket>> {
        override fun apply(data: List<MidiRawPacket>): ObservableSource<MidiRawPacket> =
            Observable.fromIterable(data)
    }
}
