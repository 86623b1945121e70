package ble.midi

import app.bridge.ChannelHost
import app.bridge.InputSource
import app.bridge.MessageSender
import app.connection3.MIDIDevice
import app.connection3.MIDIInID
import app.connection3.MIDIOutID
import qf.a

/**
 * Relays ChannelHost calls to the scanner and the in/out services, and copies their streams into
 * the state objects declared below.
 */
class MidiDeviceService internal constructor(
    private val midiDeviceScanner: MidiStatusSource,
    private val midiInService: MidiEndpoint,
    private val midiOutService: MidiPortProvider,
    private val processScheduler: ze.p_2,
    private val notifyScheduler: ze.p_2
) : ChannelHost {

    private val inDevicesState: xf.a_2<List<MIDIInID>> = xf.a_2.q1(emptyList())
    private val outDevicesState: xf.a_2<List<MIDIOutID>> = xf.a_2.q1(emptyList())

    /**
     * These hold the latest ID lists from the services' observeOut and observeOutput streams,
     * which are passed to T0 in the subscribe methods.
     */
    private val connectedInIDs: xf.a_2<List<MIDIInID>> = xf.a_2.q1(emptyList())
    private val connectedOutIDs: xf.a_2<List<MIDIOutID>> = xf.a_2.q1(emptyList())

    private val disconnectedInSubject = xf.c_2.p1<MIDIInID>()
    private val disconnectedOutSubject = xf.c_2.p1<MIDIOutID>()

    private val scannedDevicesSubject: xf.a_2<List<MIDIDevice>> =
        xf.a_2.q1(emptyList())

    private val disposables = af.a_2()

    /**
     * These consumers ignore both values and errors. Any stored state comes only from the T0
     * target in each chain.
     */
    private object DeviceScanConsumer : cf.d_2<List<MIDIDevice>> {
        override fun accept(it: List<MIDIDevice>) {}
    }

    private object DeviceScanErrorConsumer : cf.d_2<Throwable> {
        override fun accept(value: Throwable) {}
    }

    private object InIDsConsumer : cf.d_2<List<MIDIInID>> {
        override fun accept(value: List<MIDIInID>) {}
    }

    private object InIDsErrorConsumer : cf.d_2<Throwable> {
        override fun accept(value: Throwable) {}
    }

    private object DisconnectedInConsumer : cf.d_2<MIDIInID> {
        override fun accept(value: MIDIInID) {}
    }

    private object DisconnectedInErrorConsumer : cf.d_2<Throwable> {
        override fun accept(value: Throwable) {}
    }

    private object OutIDsConsumer : cf.d_2<List<MIDIOutID>> {
        override fun accept(value: List<MIDIOutID>) {}
    }

    private object OutIDsErrorConsumer : cf.d_2<Throwable> {
        override fun accept(value: Throwable) {}
    }

    private object DisconnectedOutConsumer : cf.d_2<MIDIOutID> {
        override fun accept(value: MIDIOutID) {}
    }

    private object DisconnectedOutErrorConsumer : cf.d_2<Throwable> {
        override fun accept(value: Throwable) {}
    }

    init {
        subscribeInEvents()
        subscribeOutEvents()

        subscribeDeviceScan()
    }

    /**
     * This yields disconnected input IDs from midiInService.observeIn, passed to B0 with
     * notifyScheduler.
     */
    override fun primaryChannel(): ze.k_2<MIDIInID> {
        return disconnectedInSubject.B0(notifyScheduler)
    }

    override fun subscribe2(id: MIDIInID): ze.b_2 {
        return midiInService.createHandle(id)
    }

    /**
     * This yields disconnected output IDs from midiOutService.observeInput, passed to B0 with
     * notifyScheduler.
     */
    override fun secondaryChannel(): ze.k_2<MIDIOutID> {
        return disconnectedOutSubject.B0(notifyScheduler)
    }

    override fun publish(id: MIDIOutID): ze.b_2 {
        return midiOutService.createPortSource(id)
    }

    /**
     * This yields the scanned device lists from midiDeviceScanner.observeOutPort.
     */
    override fun outputChannel(): ze.k_2<List<MIDIDevice>> {
        return scannedDevicesSubject.B0(notifyScheduler)
    }

    /**
     * This opens the output port through midiOutService.openPort. No status is read here.
     */
    override fun fetchStatus(id: MIDIOutID): ze.q_2<MessageSender> {
        return midiOutService.openPort(id)
    }

    override fun fetchInfo(id: MIDIInID): ze.q_2<InputSource> {
        return midiInService.connect(id)
    }


    /**
     * Every chain runs through S0 with processScheduler and is added to disposables.
     */
    private fun subscribeDeviceScan() {
        midiDeviceScanner.observeOutPort()
            .S0(processScheduler)
            .T0(scannedDevicesSubject)
            .P0(DeviceScanConsumer, DeviceScanErrorConsumer)
            .a(disposables)
    }

    private fun subscribeInEvents() {
        midiInService.observeOut()
            .S0(processScheduler)
            .T0(connectedInIDs)
            .P0(InIDsConsumer, InIDsErrorConsumer)
            .a(disposables)

        midiInService.observeIn()
            .S0(processScheduler)
            .T0(disconnectedInSubject)
            .P0(DisconnectedInConsumer, DisconnectedInErrorConsumer)
            .a(disposables)
    }

    /**
     * On the out-service, observeOutput carries the current ID list and observeInput carries
     * disconnected IDs.
     */
    private fun subscribeOutEvents() {
        midiOutService.observeOutput()
            .S0(processScheduler)
            .T0(connectedOutIDs)
            .P0(OutIDsConsumer, OutIDsErrorConsumer)
            .a(disposables)

        midiOutService.observeInput()
            .S0(processScheduler)
            .T0(disconnectedOutSubject)
            .P0(DisconnectedOutConsumer, DisconnectedOutErrorConsumer)
            .a(disposables)
    }
}
