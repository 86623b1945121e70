package ble.midi

import app.bridge.MessageSender
import app.connection3.MIDIOutID
import qf.a

/**
 * Only one output port is tracked at a time: each openPort replaces outIDs with a single-element
 * list and overwrites pendingOutID.
 */
class MidiOutManager(private val midiConnector: MidiConnector) : MidiPortProvider {

    private var pendingOutID: MIDIOutID? = null

    private var outIDs: xf.a_2<List<MIDIOutID>> = xf.a_2.q1(emptyList())
    private var disconnectedOutIDs = xf.c_2.p1<MIDIOutID>()

    private var disposables = af.a_2()

    private var outIDsObservable: ze.k_2<List<MIDIOutID>> = outIDs
    private var disconnectedOutIDsObservable: ze.k_2<MIDIOutID> = disconnectedOutIDs

    init {
        midiConnector.observeConnection()
            .O0 {
                // Connection events that arrive while no port is pending are ignored, so each
                // opened port is reported as disconnected at most once.
                if (pendingOutID == null) return@O0
                outIDs.g(emptyList())
                // The ID must be read here, before it is cleared below.
                disconnectedOutIDs.g(pendingOutID!!)
                pendingOutID = null
            }.a(disposables)
    }

    override fun createPortSource(outID: MIDIOutID): ze.b_2 = midiConnector.createPortHandle()

    override fun openPort(outID: MIDIOutID): ze.q_2<MessageSender> {
        return midiConnector.connectPort(outID)
            .p {
                pendingOutID = outID
                outIDs.g(listOf(outID))
            }
    }

    override fun observeInput(): ze.k_2<MIDIOutID> = disconnectedOutIDsObservable

    override fun observeOutput(): ze.k_2<List<MIDIOutID>> = outIDsObservable
}
