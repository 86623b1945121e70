/*
 * Relays packets from a shared receiver into its own subject, so dispose() can end this input
 * without affecting the receiver or other sessions.
 */
package app.network.rtp

import app.bridge.InputSource
import app.connection3.MIDIRawPacket as MidiRawPacket
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject

class RtpMidiSession(receiver: Observable<List<MidiRawPacket>>) : InputSource {

    private val receiverSubject = PublishSubject.create<List<MidiRawPacket>>()
    private var disposables: CompositeDisposable? = CompositeDisposable()

    override fun getInput(): Observable<List<MidiRawPacket>> {
        return receiverSubject
    }

    /**
     * Stops relaying and completes getInput subscribers; a second call does nothing new, since the
     * subject ignores a repeated completion.
     */
    fun dispose() {
        disposables?.clear()
        disposables = null
        receiverSubject.onComplete()
    }

    init {
        // Relays every packet of the receiver into receiverSubject
        val receiverSubscriber = PublishSubject.create<Observable<List<MidiRawPacket>>>()
        receiverSubscriber.flatMap {
            // doOnEach forwards completion and errors from the receiver as well as packets.
            it.doOnEach(receiverSubject)
        }
            .subscribe()
            .addTo(disposables!!)

        // Pushing the receiver subscribes to it immediately, so relaying starts during
        // construction.
        receiverSubscriber.onNext(receiver)
    }
}
