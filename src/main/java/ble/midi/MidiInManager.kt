/*
 * Tracks the single input that is connected through the connector. A successful connect records
 * that input and publishes it as a one-item list. The next connection event from the connector
 * clears the list and emits the recorded input as disconnected.
 */
package ble.midi

import app.bridge.InputSource
import app.connection3.MIDIInID
import io.reactivex.rxkotlin.addTo

class MidiInManager internal constructor(private val midiConnector: MidiConnector) : MidiEndpoint {

    private var selectedInID: MIDIInID? = null

    private var inIDs: io.reactivex.subjects.BehaviorSubject<List<MIDIInID>> = io.reactivex.subjects.BehaviorSubject.createDefault(emptyList())
    private var disconnectedInIDs = io.reactivex.subjects.PublishSubject.create<MIDIInID>()

    private var disposables = io.reactivex.disposables.CompositeDisposable()

    private var inIDsObservable: io.reactivex.Observable<List<MIDIInID>> = inIDs
    private var disconnectedInIDsObservable: io.reactivex.Observable<MIDIInID> = disconnectedInIDs

    init {
        midiConnector.observeConnection()
            .subscribe {
                // Events that arrive while nothing is selected are ignored, so each successful
                // connect is followed by at most one disconnect report.
                if (selectedInID == null) return@subscribe
                inIDs.onNext(emptyList())
                disconnectedInIDs.onNext(selectedInID!!)
                selectedInID = null
            }.addTo(disposables)
    }

    /**
     * The ID is not passed on, so every call asks the connector for the same kind of handle.
     */
    override fun createHandle(inID: MIDIInID): io.reactivex.Completable = midiConnector.createPortHandle()

    override fun observeIn(): io.reactivex.Observable<MIDIInID> = disconnectedInIDsObservable

    override fun connect(inID: MIDIInID): io.reactivex.Single<InputSource> {
        return midiConnector.connectDevice(inID)
            .doOnSuccess {
                // The selection and the list change only after the Single succeeds. A second
                // connect overwrites the selection, so only the latest input is reported as
                // disconnected.
                selectedInID = inID
                inIDs.onNext(listOf(inID))
            }
    }

    override fun observeOut(): io.reactivex.Observable<List<MIDIInID>> = inIDsObservable
}
