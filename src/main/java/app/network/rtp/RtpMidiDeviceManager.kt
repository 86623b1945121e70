/*
 * Turns the network ports found by the connection browser into MIDI devices and runs one RTP-MIDI
 * engine session at a time for them. getOutputChannel records each device's port info by device
 * id, and describe, resolveAddress and check later read it. check starts a session, marks the
 * device as connected and stores its input/output pair. open ends that session, reports the device
 * to getRoot subscribers and releases the pair. All shared maps and the connected list are
 * accessed under one lock; work runs on processScheduler and results arrive on notifyScheduler.
 */
package app.network.rtp

import app.bridge.DeviceInfo
import app.bridge.InputSource
import app.bridge.MessageSender
import app.connection.ConnectionProvider
import app.connection.NetworkPortInfo
import app.connection3.MIDIDevice as MidiDevice2
import app.connection3.MIDIRawPacket as MidiRawPacket
import rtpmidi.YamahaRtpMidi as RtpMidiEngine
import com.dalratix.sp_front.core.error.CoreError
import com.dalratix.sp_front.core.error.LogicError
import com.dalratix.sp_front.yamahartp.YamahaRTPMIDIConnectionError
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.lang.ref.WeakReference
import java.net.Inet4Address
import java.net.InetAddress
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

class RtpMidiDeviceManager(
    private val networkServiceBrowser: ConnectionProvider,
    private val portInfoToMIDIDevice: ViewFactory,
    private var yamahaRTPMIDI: RtpMidiEngine,
    private val processScheduler: Scheduler,
    private val notifyScheduler: Scheduler
) : DeviceInfo {

    /**
     * Port info by device id. getOutputChannel adds or overwrites entries; nothing here removes
     * them.
     */
    private val portInfos = mutableMapOf<String, NetworkPortInfo>()
    /**
     * Input/output pair for each device that check connected; open disposes the pair.
     */
    private val sessions = mutableMapOf<String, RTPMIDIInOut>()
    private val receivedPackets = PublishSubject.create<List<MidiRawPacket>>()
    /**
     * Either empty or holds the single connected device. It starts empty, so the value!! reads in
     * open and check never find null.
     */
    private val connectedDevices = BehaviorSubject.createDefault<List<MidiDevice2>>(emptyList())
    private val disconnectedDevices = PublishSubject.create<MidiDevice2>()
    private val disposables = CompositeDisposable()
    /**
     * Guards portInfos, sessions and the connected-list updates, which run on scheduler threads
     * and on browser emissions.
     */
    private val lock = ReentrantLock()

    /**
     * Ends the session of a connected device. Because withLock is inline and unlocks in a finally
     * block, the return@create exits below still release the lock.
     */
    override fun open(device: MidiDevice2): Completable {
        return Completable.create { emitter: CompletableEmitter ->

            lock.withLock {
                val connected = connectedDevices.value!!
                // A device that is not connected completes at once without touching the engine, so
                // repeated calls do nothing.
                if (!connected.contains(device)) {
                    emitter.onComplete()
                    return@create
                }

                // The engine session ends before listeners hear of the disconnect, and the list is
                // cleared so that the next check is allowed.
                yamahaRTPMIDI.endSession()
                disconnectedDevices.onNext(device)
                connectedDevices.onNext(listOf())
                sessions[device.deviceId]?.let { (midiIn, midiOut) ->
                    midiIn.dispose()
                    midiOut.close()
                }
                emitter.onComplete()
            }

        }.subscribeOn(processScheduler)
            .observeOn(notifyScheduler)
    }

    override fun getOutputChannel(): Observable<List<MidiDevice2>> {
        // For each browser emission it drops loopback ports, makes one device per port, records
        // the port info and emits only the devices.
        return networkServiceBrowser.connection.observeOn(processScheduler)
            .map { portInfos -> LoopbackFilter.filterOutLoopback(portInfos) }
            .map { portInfos ->
                portInfos.map { portInfo ->
                    Pair(
                        portInfo,
                        portInfoToMIDIDevice.create(portInfo)
                    )
                }
            }
            .doOnNext { portInfoToDeviceList ->
                lock.withLock {
                    // A later emission that yields the same device id replaces the stored port
                    // info.
                    portInfoToDeviceList.forEach { (portInfo, device) ->
                        this.portInfos[device.deviceId] = portInfo
                    }
                }
            }
            .map { prtInfoToDeviceList -> DeviceExtractor.extractDevices(prtInfoToDeviceList) }
            .subscribeOn(processScheduler)
            .observeOn(notifyScheduler)
    }

    /**
     * Returns null for a device that getOutputChannel has not yet emitted.
     */
    override fun describe(device: MidiDevice2): String? {
        return lock.withLock {
            portInfos[device.deviceId]?.name
        }
    }

    override fun resolveAddress(device: MidiDevice2): Inet4Address? {
        return lock.withLock {
            portInfos[device.deviceId]?.ipAddress
        }
    }

    override fun getRoot(): Observable<MidiDevice2> {
        return disconnectedDevices.observeOn(notifyScheduler)
    }

    /**
     * Connects to a device: it starts an engine session with the device's address and port, then
     * returns an input fed by received packets and an output that writes to the engine.
     */
    override fun check(device: MidiDevice2): Single<Pair<InputSource, MessageSender>> {
        return Single.create { observer: SingleEmitter<Pair<InputSource, MessageSender>> ->
            lock.withLock {
                val connected = connectedDevices.value!!
                // A second connection is refused until open has cleared the current one.
                if (connected.isNotEmpty()) {
                    observer.onError(LogicError.LogicError("複数のデバイスに対して同時に接続することはできない仕様"))
                    return@create
                }

                val portInfo = portInfos[device.deviceId]

                // A device that never came through getOutputChannel has no address to connect to.
                if (portInfo == null) {
                    observer.onError(CoreError.FailedToConnectMIDI)
                    return@create
                }

                try {
                    val ipAddress = portInfo.ipAddress.hostAddress!!
                    yamahaRTPMIDI.startSession(ipAddress, portInfo.port.toULong())
                } catch (throwable: Throwable) {
                    // Only the engine's Rejected error keeps its own meaning; every other failure,
                    // including non-engine exceptions, becomes FailedToConnectMIDI.
                    val coreErr = when (throwable as? YamahaRTPMIDIConnectionError) {
                        YamahaRTPMIDIConnectionError.Rejected -> CoreError.RejectedToConnectRTPMIDI
                        else -> CoreError.FailedToConnectMIDI
                    }
                    observer.onError(coreErr)
                    return@create
                }

                // The input listens to the shared receivedPackets subject, so it sees only packets
                // that arrive after it is created.
                val midiInput = RtpMidiSession(receivedPackets)
                // The output holds the manager weakly so it does not keep it alive
                val weakThis = WeakReference(this)
                val midiOut = RtpMidiOutput { data ->
                    try {
                        // Once the manager has been collected, sends do nothing and do not fail.
                        weakThis.get()?.yamahaRTPMIDI?.send(data)
                    } catch (throwable: Throwable) {
                        // Any engine send failure reaches RtpMidiOutput's Completable as
                        // FailedToConnectMIDI.
                        throw CoreError.FailedToConnectMIDI
                    }
                }
                observer.onSuccess(Pair(midiInput, midiOut))
                // The device is marked connected only after the session has started, so failed
                // attempts leave the list empty.
                connectedDevices.onNext(listOf(device))
                sessions[device.deviceId] = RTPMIDIInOut(midiInput, midiOut)
            }
        }
            .subscribeOn(processScheduler)
            .observeOn(notifyScheduler)
    }

    private object LoopbackFilter {
        fun filterOutLoopback(portInfos: List<NetworkPortInfo>): List<NetworkPortInfo> {
            val filtered = mutableListOf<NetworkPortInfo>()
            portInfos.forEach { portInfo ->
                val el = portInfo.ipAddress != InetAddress.getByName("127.0.0.1")
                if (el) {
                    filtered.add(portInfo)
                }
            }
            return filtered
        }
    }

    private object DeviceExtractor {
        fun extractDevices(listOfPortInfoDevice: List<Pair<NetworkPortInfo, MidiDevice2>>): List<MidiDevice2> {
            // Keeps only the devices and their order.
            return listOfPortInfoDevice.map(Pair<NetworkPortInfo, MidiDevice2>::second)
        }
    }

    data class RTPMIDIInOut(val midiIn: RtpMidiSession, val midiOut: RtpMidiOutput)

    /**
     * Runs after the property initializers above it, so receivedPackets and disposables already
     * exist when the subscription is made.
     */
    init {
        subscribeReceivedPackets()
    }

    private fun subscribeReceivedPackets() {
        // The engine callback is set when the chain below subscribes, during init. From then on,
        // each engine message is emitted on processScheduler.
        Observable.create { observer: ObservableEmitter<List<UByte>> ->
            yamahaRTPMIDI.receivedMessage = { observer.onNext(it) }
        }
            .observeOn(processScheduler)
            .map { wrapPackets(it) }
            .subscribeWith(receivedPackets)
            .subscribe(ConsumeListAction::consumeList,
                { error ->
                    ConsumeErrorAction.consumeError(error)
                })
            .addTo(disposables)
    }

    companion object WrapPacketsFunction {
        /**
         * Each engine message becomes exactly one packet; a three-byte list gives a list holding
         * one packet with a copy of those three bytes.
         */
        fun wrapPackets(bytes: List<UByte>): List<MidiRawPacket> {
            val packet = MidiRawPacket(bytes.toMutableList())
            return listOf(packet)
        }
    }

    private object ConsumeListAction {
        fun consumeList(consumed: List<MidiRawPacket>) {
            // no operation
        }
    }

    private object ConsumeErrorAction {
        fun consumeError(consumed: Throwable) {
            // no operation
        }
    }
}
