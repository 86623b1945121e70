/*
 * Routes MIDI input from whichever source is attached into the subject returned by getInput().
 * attach() emits a stop signal, which ends the previous source through its takeUntil. It then
 * pushes the new source into midiInputStream. The init pipeline flattens that stream with mergeAll
 * and subscribes each source with inputSubject as its observer.
 */
package app.firmware

import io.reactivex.disposables.CompositeDisposable
import app.bridge.InputAttacher
import app.bridge.InputSource
import app.connection3.MIDIRawPacket
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.mergeAll
import io.reactivex.subjects.PublishSubject
import io.reactivex.Observable
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

class MidiInputHub : InputAttacher {
    private val inputSubject = PublishSubject.create<List<MIDIRawPacket>>()
    private val midiInputStream = PublishSubject.create<Observable<List<MIDIRawPacket>>>()
    private val stopSignal = PublishSubject.create<Unit>()
    private val lock = ReentrantLock()
    private val subscriptions = CompositeDisposable()

    /**
     * This runs once, so the merged stream is subscribed before any attach() call. The disposable
     * is kept in subscriptions.
     */
    init {
        val subject = PublishSubject.create<Observable<List<MIDIRawPacket>>>()
        subject
            .flatMap { input ->
                input.subscribeWith(inputSubject)
            }
            .subscribe()
            .addTo(subscriptions)
        subject.onNext(midiInputStream.mergeAll())
    }

    override fun getInput(): Observable<List<MIDIRawPacket>> = inputSubject

    override fun attach(input: InputSource?) = lock.withLock {
        // Stop is emitted before the new source is added, so it ends only the previous source, not
        // the new one.
        stopSignal.onNext(Unit)
        if (input == null) return@withLock
        val newInput = input.getInput().takeUntil(stopSignal)
        midiInputStream.onNext(newInput)
    }
}
