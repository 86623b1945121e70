/*
 * Tracks the single output that is opened through the connector. A successful openPort records
 * that output and publishes it as a one-item list. The next connection event from the connector
 * clears the list and emits the recorded output as disconnected.
 */
package ble.midi

import app.bridge.MessageSender
import app.connection3.MIDIOutID
import io.reactivex.rxkotlin.addTo

class MidiOutManager(private val midiConnector: MidiConnector) : MidiPortProvider {

    private var pendingOutID: MIDIOutID? = null

    private var outIDs: io.reactivex.subjects.BehaviorSubject<List<MIDIOutID>> = io.reactivex.subjects.BehaviorSubject.createDefault(emptyList())
    private var disconnectedOutIDs = io.reactivex.subjects.PublishSubject.create<MIDIOutID>()

    private var disposables = io.reactivex.disposables.CompositeDisposable()

    private var outIDsObservable: io.reactivex.Observable<List<MIDIOutID>> = outIDs
    private var disconnectedOutIDsObservable: io.reactivex.Observable<MIDIOutID> = disconnectedOutIDs

    init {
        midiConnector.observeConnection()
            .subscribe {
                // Events that arrive with no open output are ignored, so each successful open
                // yields at most one disconnect report.
                if (pendingOutID == null) return@subscribe
                outIDs.onNext(emptyList())
                disconnectedOutIDs.onNext(pendingOutID!!)
                pendingOutID = null
            }.addTo(disposables)
    }

    /**
     * The ID is not passed on, so every call asks the connector for the same kind of handle.
     */
    override fun createPortSource(outID: MIDIOutID): io.reactivex.Completable = midiConnector.createPortHandle()

    override fun openPort(outID: MIDIOutID): io.reactivex.Single<MessageSender> {
        return midiConnector.connectPort(outID)
            .doOnSuccess {
                // This state changes only after the Single succeeds. Opening another output
                // replaces the pending ID, so only the latest one is reported on the next
                // connection event.
                pendingOutID = outID
                outIDs.onNext(listOf(outID))
            }
    }

    override fun observeInput(): io.reactivex.Observable<MIDIOutID> = disconnectedOutIDsObservable

    override fun observeOutput(): io.reactivex.Observable<List<MIDIOutID>> = outIDsObservable
}
