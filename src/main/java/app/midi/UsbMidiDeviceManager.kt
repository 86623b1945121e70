/*
 * Keeps the current list of USB MIDI devices and relays port streams from the in and out sessions.
 * Construction registers a device-change callback, creates both sessions, mirrors their ID streams
 * into local subjects and scans once; each device change rescans and then calls the sessions'
 * disconnect methods. Connect and open calls go straight to the matching session, while the
 * disconnect and device streams are delivered on the notify scheduler.
 */
package app.midi

import io.reactivex.disposables.CompositeDisposable
import android.hardware.usb.UsbDevice
import app.bridge.SessionHost
import app.connection3.MIDIDevice
import app.connection3.MIDIInID
import app.connection3.MIDIOutID
import jp.co.dalratix.emi.usbaudiomidilib.UsbUtil
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.Completable
import io.reactivex.Scheduler
import java.lang.ref.WeakReference

class UsbMidiDeviceManager(
    inServiceCreator: SessionProvider,
    outServiceCreator: InterfaceSessionProvider,
    private val midiDeviceCreator: UsbDeviceFactory,
    private val processScheduler: Scheduler,
    private val notifyScheduler: Scheduler
) : SessionHost {
    /**
     * Behavior subjects start empty and replay the latest list to new subscribers; the
     * disconnected-ID publish subjects pass on only later events.
     */
    private val inIds = BehaviorSubject.createDefault(emptyList<MIDIInID>())
    private val outIds = BehaviorSubject.createDefault(emptyList<MIDIOutID>())
    private val connectedInIds = BehaviorSubject.createDefault(emptyList<MIDIInID>())
    private val connectedOutIds = BehaviorSubject.createDefault(emptyList<MIDIOutID>())
    private val disconnectedInIds = PublishSubject.create<MIDIInID>()
    private val disconnectedOutIds = PublishSubject.create<MIDIOutID>()
    private val scannedDevices = BehaviorSubject.createDefault(emptyList<MIDIDevice>())
    private val disposables = CompositeDisposable()

    init {
        // The callback reaches the manager only through this weak reference and a companion
        // function, so the registration alone does not keep the manager reachable.
        val weakReference = WeakReference(this)
        UsbUtil.setConnectableDeviceChangeCallback {
            notifyDeviceChanged(weakReference)
        }
    }

    /**
     * Initializers and init blocks run in text order, so this session must exist before
     * subscribeInputs runs in the next block.
     */
    private var inService = inServiceCreator.getSession()

    init {
        subscribeInputs()
    }

    /**
     * Likewise outService must exist before subscribeOutputs, and the scan comes last because
     * openDevice is passed both sessions.
     */
    private var outService = outServiceCreator.getInterfaceSession()

    init {
        subscribeOutputs()
        scanUsbDevices()
    }

    override fun publish(id: MIDIInID): Completable {
        return inService.connectPort(id)
    }

    override fun subscribe2(id: MIDIOutID): Completable {
        return outService.connectInterface(id)
    }

    companion object {
        private fun notifyDeviceChanged(weakReference: WeakReference<UsbMidiDeviceManager>) {
            // Once the manager has been collected, device changes are ignored.
            val instance = weakReference.get() ?: return
            instance.refreshDevices()
        }
    }

    override fun getPrimarySession() = disconnectedInIds.observeOn(notifyScheduler)
    override fun getSecondarySession() = disconnectedOutIds.observeOn(notifyScheduler)
    override fun getOutputChannel() = scannedDevices.observeOn(notifyScheduler)

    private fun subscribeInputs() {
        // Each session stream feeds its subject on the process scheduler; the empty handlers only
        // start the subscription.
        val status = inService.inIDs.subscribeOn(processScheduler)
            .subscribeWith(inIds)
            .subscribe({ }, { })
        status.addTo(disposables)
        val outputState = inService.connectedInIDs.subscribeOn(processScheduler)
            .subscribeWith(connectedInIds)
            .subscribe({ }, { })
        outputState.addTo(disposables)
        val inputState = inService.disconnectedInIDs.subscribeOn(processScheduler)
            .subscribeWith(disconnectedInIds)
            .subscribe({ }, { })
        inputState.addTo(disposables)
    }

    private fun subscribeOutputs() {
        val outputState = outService.outIDs.subscribeOn(processScheduler)
            .subscribeWith(outIds)
            .subscribe({ }, { })
        outputState.addTo(disposables)
        val inputState = outService.connectedOutIDs.subscribeOn(processScheduler)
            .subscribeWith(connectedOutIds)
            .subscribe({ }, { })
        inputState.addTo(disposables)
        val state = outService.disconnectedOutIDs.subscribeOn(processScheduler)
            .subscribeWith(disconnectedOutIds)
            .subscribe({ }, { })
        state.addTo(disposables)
    }

    override fun fetchStatus(id: MIDIOutID) = outService.openInterface(id)
    override fun fetchInfo(id: MIDIInID) = inService.openPort(id)

    /**
     * The rescan runs before the disconnect calls, so the new device list is emitted first.
     */
    private fun refreshDevices() {
        scanUsbDevices()
        inService.disconnect()
        outService.disconnectAll()
    }

    // 連結された MIDI デバイスを列挙
    private fun scanUsbDevices() {
        val endpointGroups = UsbUtil.getEndpointGroups()
        val devices = ArrayList(endpointGroups.mapNotNull {
            it.device.orElse(null)
        })
        // Several groups can share a device; the set keeps the first per ID, so groups on devices
        // 5, 5 and 7 give devices 5 and 7.
        val seenDeviceIds = HashSet<Int>()
        val uniqueDevices = ArrayList<UsbDevice>()
        for (device in devices) {
            if (seenDeviceIds.add(device.deviceId)) {
                uniqueDevices.add(device)
            }
        }

        // Devices the factory returns null for are omitted from the list sent to getOutputChannel
        // subscribers.
        val availableDevices = uniqueDevices.mapNotNull {
            midiDeviceCreator.openDevice(it, inService, outService)
        }
        scannedDevices.onNext(availableDevices)
    }
}
