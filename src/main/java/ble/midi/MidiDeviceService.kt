/*
 * Exposes BLE MIDI scanning and connection state to the bridge layer by copying the scanner and
 * the in and out endpoints into local Rx subjects. The constructor subscribes to each upstream on
 * processScheduler and pipes it into a subject. The public channels read those subjects on
 * notifyScheduler, while the connect and open calls go straight to the endpoints.
 */
package ble.midi

import app.bridge.ChannelHost
import app.bridge.InputSource
import app.bridge.MessageSender
import app.connection3.MIDIDevice
import app.connection3.MIDIInID
import app.connection3.MIDIOutID
import io.reactivex.rxkotlin.addTo

class MidiDeviceService internal constructor(
    private val midiDeviceScanner: MidiStatusSource,
    private val midiInService: MidiEndpoint,
    private val midiOutService: MidiPortProvider,
    private val processScheduler: io.reactivex.Scheduler,
    private val notifyScheduler: io.reactivex.Scheduler
) : ChannelHost {

    private val inDevicesState: io.reactivex.subjects.BehaviorSubject<List<MIDIInID>> = io.reactivex.subjects.BehaviorSubject.createDefault(emptyList())
    private val outDevicesState: io.reactivex.subjects.BehaviorSubject<List<MIDIOutID>> = io.reactivex.subjects.BehaviorSubject.createDefault(emptyList())

    /**
     * Fed from the endpoints' connected-ID streams; each BehaviorSubject starts empty and replays
     * its latest list to new subscribers.
     */
    private val connectedInIDs: io.reactivex.subjects.BehaviorSubject<List<MIDIInID>> = io.reactivex.subjects.BehaviorSubject.createDefault(emptyList())
    private val connectedOutIDs: io.reactivex.subjects.BehaviorSubject<List<MIDIOutID>> = io.reactivex.subjects.BehaviorSubject.createDefault(emptyList())

    /**
     * Disconnect events use PublishSubjects, so an observer sees only the disconnects that happen
     * after it subscribes.
     */
    private val disconnectedInSubject = io.reactivex.subjects.PublishSubject.create<MIDIInID>()
    private val disconnectedOutSubject = io.reactivex.subjects.PublishSubject.create<MIDIOutID>()

    /**
     * Caches the latest scan result, so getOutputChannel gives a new observer the current device
     * list at once, or an empty list before the first scan.
     */
    private val scannedDevicesSubject: io.reactivex.subjects.BehaviorSubject<List<MIDIDevice>> =
        io.reactivex.subjects.BehaviorSubject.createDefault(emptyList())

    private val disposables = io.reactivex.disposables.CompositeDisposable()

    /**
     * The no-op consumers keep a subscriber on each subject, and the error variants take the
     * upstream error that the subject passes on when it terminates.
     */
    private object DeviceScanConsumer : io.reactivex.functions.Consumer<List<MIDIDevice>> {
        override fun accept(it: List<MIDIDevice>) {}
    }

    private object DeviceScanErrorConsumer : io.reactivex.functions.Consumer<Throwable> {
        override fun accept(value: Throwable) {}
    }

    private object InIDsConsumer : io.reactivex.functions.Consumer<List<MIDIInID>> {
        override fun accept(value: List<MIDIInID>) {}
    }

    private object InIDsErrorConsumer : io.reactivex.functions.Consumer<Throwable> {
        override fun accept(value: Throwable) {}
    }

    private object DisconnectedInConsumer : io.reactivex.functions.Consumer<MIDIInID> {
        override fun accept(value: MIDIInID) {}
    }

    private object DisconnectedInErrorConsumer : io.reactivex.functions.Consumer<Throwable> {
        override fun accept(value: Throwable) {}
    }

    private object OutIDsConsumer : io.reactivex.functions.Consumer<List<MIDIOutID>> {
        override fun accept(value: List<MIDIOutID>) {}
    }

    private object OutIDsErrorConsumer : io.reactivex.functions.Consumer<Throwable> {
        override fun accept(value: Throwable) {}
    }

    private object DisconnectedOutConsumer : io.reactivex.functions.Consumer<MIDIOutID> {
        override fun accept(value: MIDIOutID) {}
    }

    private object DisconnectedOutErrorConsumer : io.reactivex.functions.Consumer<Throwable> {
        override fun accept(value: Throwable) {}
    }

    /**
     * Subscriptions start in the constructor, so the endpoints and the scanner are observed as
     * soon as the service exists, before any channel getter is called.
     */
    init {
        subscribeInEvents()
        subscribeOutEvents()

        subscribeDeviceScan()
    }

    /**
     * Disconnect notifications are handed on through notifyScheduler, while the upstream work is
     * subscribed on processScheduler.
     */
    override fun getPrimaryChannel(): io.reactivex.Observable<MIDIInID> {
        return disconnectedInSubject.observeOn(notifyScheduler)
    }

    override fun publish(id: MIDIInID): io.reactivex.Completable {
        return midiInService.createHandle(id)
    }

    override fun getSecondaryChannel(): io.reactivex.Observable<MIDIOutID> {
        return disconnectedOutSubject.observeOn(notifyScheduler)
    }

    override fun subscribe2(id: MIDIOutID): io.reactivex.Completable {
        return midiOutService.createPortSource(id)
    }

    override fun getOutputChannel(): io.reactivex.Observable<List<MIDIDevice>> {
        return scannedDevicesSubject.observeOn(notifyScheduler)
    }

    /**
     * Both calls go straight to the endpoints with no scheduler applied, so the returned Single
     * runs on whatever thread subscribes to it.
     */
    override fun fetchStatus(id: MIDIOutID): io.reactivex.Single<MessageSender> {
        return midiOutService.openPort(id)
    }

    override fun fetchInfo(id: MIDIInID): io.reactivex.Single<InputSource> {
        return midiInService.connect(id)
    }


    /**
     * subscribeWith feeds the scan into the subject. If the scanner errors or completes, the
     * subject terminates, and every later observer of getOutputChannel gets that terminal event
     * instead of a list.
     */
    private fun subscribeDeviceScan() {
        midiDeviceScanner.observeOutPort()
            .subscribeOn(processScheduler)
            .subscribeWith(scannedDevicesSubject)
            .subscribe(DeviceScanConsumer, DeviceScanErrorConsumer)
            .addTo(disposables)
    }

    private fun subscribeInEvents() {
        midiInService.observeOut()
            .subscribeOn(processScheduler)
            .subscribeWith(connectedInIDs)
            .subscribe(InIDsConsumer, InIDsErrorConsumer)
            .addTo(disposables)

        midiInService.observeIn()
            .subscribeOn(processScheduler)
            .subscribeWith(disconnectedInSubject)
            .subscribe(DisconnectedInConsumer, DisconnectedInErrorConsumer)
            .addTo(disposables)
    }

    private fun subscribeOutEvents() {
        midiOutService.observeOutput()
            .subscribeOn(processScheduler)
            .subscribeWith(connectedOutIDs)
            .subscribe(OutIDsConsumer, OutIDsErrorConsumer)
            .addTo(disposables)

        midiOutService.observeInput()
            .subscribeOn(processScheduler)
            .subscribeWith(disconnectedOutSubject)
            .subscribe(DisconnectedOutConsumer, DisconnectedOutErrorConsumer)
            .addTo(disposables)
    }
}
