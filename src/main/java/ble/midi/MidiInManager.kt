package ble.midi

import app.bridge.InputSource
import app.connection3.MIDIInID
import qf.a

class MidiInManager internal constructor(private val midiConnector: MidiConnector) : MidiEndpoint {

    /**
     * Only one input is tracked: each connect overwrites selectedInID and replaces inIDs with a
     * one-element list.
     */
    private var selectedInID: MIDIInID? = null

    private var inIDs: xf.a_2<List<MIDIInID>> = xf.a_2.q1(emptyList())
    private var disconnectedInIDs = xf.c_2.p1<MIDIInID>()

    private var disposables = af.a_2()

    private var inIDsObservable: ze.k_2<List<MIDIInID>> = inIDs
    private var disconnectedInIDsObservable: ze.k_2<MIDIInID> = disconnectedInIDs

    init {
        midiConnector.observeConnection()
            .O0 {
                // Events with no selected input are ignored. Otherwise the list is cleared and the
                // ID is reported once, then dropped.
                if (selectedInID == null) return@O0
                inIDs.g(emptyList())
                disconnectedInIDs.g(selectedInID!!)
                selectedInID = null
            }.a(disposables)
    }

    /**
     * inID is not used. The handle comes from the connector alone.
     */
    override fun createHandle(inID: MIDIInID): ze.b_2 = midiConnector.createPortHandle()

    override fun observeIn(): ze.k_2<MIDIInID> = disconnectedInIDsObservable

    override fun connect(inID: MIDIInID): ze.q_2<InputSource> {
        return midiConnector.connectDevice(inID)
            .p {
                selectedInID = inID
                inIDs.g(listOf(inID))
            }
    }

    override fun observeOut(): ze.k_2<List<MIDIInID>> = inIDsObservable
}
