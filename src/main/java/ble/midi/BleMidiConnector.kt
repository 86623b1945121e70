/*
 * Connects an Android app to Bluetooth LE MIDI devices: it scans for and lists devices, opens one
 * by address, then opens and closes its input and output ports, exposing each step as an RxJava
 * Single or Completable. Each step follows one pattern: a private *Async method stores a subject
 * in connectCallback, portCallback or deviceCloseCallback, sets a CONNECTING_ or DISCONNECTING_
 * state and starts the platform call, and later onMidiDeviceOpened or the
 * MidiManager.DeviceCallback completes that subject once the opened device or a MidiDeviceStatus
 * confirms the change. The stored state is read only through currentMidiState, which reports OFF
 * while Bluetooth is disabled or permissions are missing. Bonded LE devices and scan results are
 * merged into devicesSubject, and a one-second timer drops scanned devices not seen for ten
 * seconds. Ports can only be opened after the device is open, because both port methods call
 * openDevice?.openXPort and fail when it yields null.
 */
package ble.midi

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.Context
import android.content.pm.PackageManager
import android.media.midi.MidiDevice
import android.media.midi.MidiDeviceInfo
import android.media.midi.MidiDeviceStatus
import android.media.midi.MidiInputPort
import android.media.midi.MidiManager
import android.media.midi.MidiOutputPort
import android.media.midi.MidiReceiver
import android.os.Build
import com.dalratix.sp_front.core.error.CoreError
import app.connection3.MIDIDevice
import app.connection3.MIDIInID as MidiInId
import app.connection3.MIDIOutID as MidiOutId
import app.util.Preconditions.assertCondition
import java.io.IOException
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import io.reactivex.rxkotlin.addTo

/**
 * deviceFactory builds MIDIDevice entries from addresses and names and maps an opened MidiDevice;
 * scheduler supplies the nanosecond timestamps for scan expiry, drives the expiry timer and is
 * where callback subjects are observed before their results reach the caller's emitter.
 */
class BleMidiConnector(
    context: Context,
    private val deviceFactory: BleMidiDeviceMapper,
    private val scheduler: io.reactivex.Scheduler = io.reactivex.schedulers.Schedulers.computation(),
): MidiDevice2, MidiStatusSource, MidiLifecycle {
    private val tag = BleMidiConnector::class.java.simpleName

    // BleMIDIS configuration.
    private val scanExpireNanos = 1000L * 1000L * 1000L * 10L // 10 sec.
    /**
     * Period of the expiry sweep. Combined with the ten-second expiry, a device last seen 0.3 s
     * after the timer started survives the tick at 10 s (9.7 s old) and is removed at the tick at
     * 11 s (10.7 s old).
     */
    private val checkIntervalMillis = 1000L

    // ReentrantLocks.
    private val deviceLock = ReentrantLock()
    /**
     * Guards discoveredDevices, deviceList and the body of start; taken by the scan callback and
     * the expiry timer.
     */
    private val scanLock = ReentrantLock()
    /**
     * Guards only the state field; it is taken inside deviceLock and scanLock sections through
     * currentMidiState and updateMidiState.
     */
    private val stateLock = ReentrantLock()

    // MIDI related. 接続中のデバイスと、開いている入出力ポートを示す。
    private var openDevice: MidiDevice? = null
    private var inputPort: MidiInputPort? = null
    private var outputPort: MidiOutputPort? = null
    private var deviceAddress: String? = null
    /**
     * Port number being opened, held between openInputPortAsync or openOutputPortAsync and the
     * status callback that confirms the open, which then clears it.
     */
    private var portNumber: Int? = null
    /**
     * Kept so closeOutputPortQuietly can disconnect the same receiver from outputPort before
     * closing it.
     */
    private var receiver: MidiReceiver? = null


    // Callbacks.
    private var connectCallback: io.reactivex.subjects.SingleSubject<MIDIDevice>? = null
    private var deviceCloseCallback: io.reactivex.subjects.CompletableSubject? = null
    /**
     * Shared by all four port operations, so a new port call replaces the subject of any earlier
     * one still pending.
     */
    private var portCallback: io.reactivex.subjects.CompletableSubject? = null

    /**
     * Maps each scanned device to the scheduler time in nanoseconds when it was last seen;
     * LinkedHashMap keeps discovery order in the published list.
     */
    private val discoveredDevices = LinkedHashMap<MIDIDevice, Long>()
    /**
     * Bonded LE devices collected in start; they never expire, and scan results with one of their
     * addresses are ignored.
     */
    private val deviceList = mutableListOf<MIDIDevice>()

    // android MidiManager (MIDI API).
    private val midiManager = context.getSystemService(Context.MIDI_SERVICE) as MidiManager?
    // android BluetoothManager.
    private val bluetoothManager = context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager?
    // Bluetooth le scanner.
    private val adapterLazy = lazy(LazyThreadSafetyMode.NONE) {
        bluetoothManager?.adapter
    }
    private val leScannerLazy = lazy(LazyThreadSafetyMode.NONE) {
        bluetoothAdapter?.bluetoothLeScanner
    }
    // Le scan setting.
    val scanSettingsLazy = lazy(LazyThreadSafetyMode.NONE) {
        // CALLBACK_TYPE_ALL_MATCHES reports every advertisement, which keeps refreshing the
        // last-seen timestamps; onScanResult asserts this callback type.
        ScanSettings.Builder()
            .setCallbackType(ScanSettings.CALLBACK_TYPE_ALL_MATCHES)
            .setScanMode(ScanSettings.SCAN_MODE_BALANCED)
            .build()
    }

    /**
     * Starts with an empty list so a subscriber always receives the current device list at once.
     */
    private val devicesSubject = io.reactivex.subjects.BehaviorSubject.createDefault(listOf<MIDIDevice>())
    /**
     * Emits Unit as a bare change signal on unexpected removal and completed disconnects;
     * subscribers added later miss earlier signals.
     */
    private val stateSubject = io.reactivex.subjects.PublishSubject.create<Unit>()
    private val disposables = io.reactivex.disposables.CompositeDisposable()
    private val packageManager = context.packageManager
    private val packageName = context.packageName

    /**
     * Raw connection state, written by updateMidiState and read only through currentMidiState.
     */
    private var state = MidiConnectionState.IDLE




    override fun observeState(): io.reactivex.Observable<Unit> {
        return stateSubject
    }

    /**
     * Deferred Completable that runs closeOutputPortAsync on each subscription and completes once
     * the output port is confirmed closed.
     */
    override fun observeDevices(): io.reactivex.Completable {
        return io.reactivex.Completable.create { emitter -> closeOutputPortAsync(emitter) }

    }

    /**
     * Deferred Completable that runs closeDeviceAsync on subscription, completing once the open
     * device is closed or at once if none is open.
     */
    override fun observeInPorts(): io.reactivex.Completable {
        return io.reactivex.Completable.create { emitter ->  closeDeviceAsync(emitter) }
    }

    /**
     * Deferred Completable that runs closeInputPortAsync on subscription.
     */
    override fun observeOutPorts(): io.reactivex.Completable {
        return io.reactivex.Completable.create { emitter -> closeInputPortAsync(emitter) }
    }

    /**
     * Opens the Bluetooth MIDI device at address and emits the MIDIDevice that deviceFactory maps
     * from it; fails unless the state is IDLE.
     */
    override fun findDevice(address: String): io.reactivex.Single<MIDIDevice> {
        return io.reactivex.Single.create<MIDIDevice> { emitter -> connectToAddressAsync(address, emitter) }
    }

    /**
     * Opens an output port whose number comes from inID and emits it once a status callback
     * reports it open.
     */
    override fun connectDevice(inID: MidiInId): io.reactivex.Single<MidiOutputPort> {
        return io.reactivex.Single.create<MidiOutputPort> { emitter -> openOutputPortAsync(inID, emitter) }
    }

    /**
     * Has an effect only while an output port is open.
     */
    override fun setReceiver(receiver: MidiReceiver) {
        registerReceiver(receiver)
    }

    override fun isConnected(): Boolean {
        return isDeviceOpen()
    }

    /**
     * Opens an input port whose number comes from outID and emits it once a status callback
     * reports it open.
     */
    override fun disconnectPort(outID: MidiOutId): io.reactivex.Single<MidiInputPort> {
        return io.reactivex.Single.create<MidiInputPort> { emitter -> openInputPortAsync(outID, emitter) }
    }

    override fun observeOutPort(): io.reactivex.Observable<List<MIDIDevice>> {
        return devicesObservable
    }

    val stateObservable: io.reactivex.Observable<Unit> = stateSubject
    val devicesObservable: io.reactivex.Observable<List<MIDIDevice>> = devicesSubject

    // BLE scan for midi devices.
    private val scanCallback = object: ScanCallback() {
        override fun onBatchScanResults(results: MutableList<ScanResult>) {
            // unused.
        }

        // Only moves the state from SCANNING to IDLE, which also ends the expiry timer on its next
        // tick through takeWhile.
        override fun onScanFailed(errorCode: Int) {
            if (currentMidiState != MidiConnectionState.SCANNING) {
                return
            }
            updateMidiState(MidiConnectionState.IDLE)
        }

        override fun onScanResult(callbackType: Int, result: ScanResult) {
            // Results arriving after stop, or while the state is OFF, are ignored.
            if (currentMidiState != MidiConnectionState.SCANNING) {
                return
            }
            assertCondition(callbackType == ScanSettings.CALLBACK_TYPE_ALL_MATCHES)
            scanLock.withLock {
                result.device?.let {
                    val name = it.name
                    val address = it.address
                    // Nameless or addressless advertisers are never listed.
                    if (name.isNullOrEmpty() || address.isNullOrEmpty()) {
                        return
                    }
                    // Bonded devices are already in deviceList, so their advertisements are not
                    // added a second time.
                    if (deviceList.any { device -> device.deviceID == address }) {
                        return
                    }
                    // Refreshing only the timestamp of a known device leaves the published list
                    // unchanged, so nothing is emitted on that path.
                    val similarDevice = discoveredDevices.keys.filter { device -> device.deviceID == address }
                    if (similarDevice.isNotEmpty()) {
                        // updates timestamp only if the devices is already registered.
                        discoveredDevices[similarDevice.first()] = scheduler.now(TimeUnit.NANOSECONDS)
                    } else {
                        val midiDevice = deviceFactory.createDevice(address, name)
                        discoveredDevices[midiDevice] = scheduler.now(TimeUnit.NANOSECONDS)
                        // The published list is bonded devices first, then scanned devices in
                        // discovery order.
                        devicesSubject.onNext(deviceList + discoveredDevices.keys.toList())
                    }
                }
            }
        }
    }

    /**
     * Cold timer started by start; takeWhile completes it on the first tick at which the state is
     * not SCANNING, including OFF.
     */
    private val expiryTimer = io.reactivex.Observable.interval(checkIntervalMillis, checkIntervalMillis, TimeUnit.MILLISECONDS, scheduler)
        .takeWhile { currentMidiState == MidiConnectionState.SCANNING }
        .map {
            val now = scheduler.now(TimeUnit.NANOSECONDS)
            scanLock.withLock {
                // Uses >= so a device exactly ten seconds old is already removed.
                val expiredDevices: Map<MIDIDevice, Long> = discoveredDevices.filter { now - it.value >= scanExpireNanos }
                if (expiredDevices.isNotEmpty()) {
                    expiredDevices.forEach {
                        discoveredDevices.remove(it.key)
                    }
                    devicesSubject.onNext(deviceList + discoveredDevices.keys.toList())
                }
            }
        }

    private val deviceCallback = object: MidiManager.DeviceCallback() {
        override fun onDeviceAdded(device: MidiDeviceInfo?) {
            super.onDeviceAdded(device)
        }

        // Handles removal of any MIDI device without comparing its address to deviceAddress, and
        // clears all connection fields before choosing what to notify.
        override fun onDeviceRemoved(device: MidiDeviceInfo?) {
            super.onDeviceRemoved(device)
            if (device == null) {
                return
            }
            deviceLock.withLock {
                resetConnection()

                when (currentMidiState) {
                    // A pending device open fails with FailedToConnectMIDI.
                    MidiConnectionState.CONNECTING_OPEN_DEVICE -> {
                        updateMidiState(MidiConnectionState.IDLE)
                        connectCallback?.onError(CoreError.FailedToConnectMIDI)
                        connectCallback = null
                    }

                    // A pending port open fails the same way.
                    MidiConnectionState.CONNECTING_OPEN_IN_PORT,
                    MidiConnectionState.CONNECTING_OPEN_OUT_PORT -> {
                        updateMidiState(MidiConnectionState.IDLE)
                        portCallback?.onError(CoreError.FailedToConnectMIDI)
                        portCallback = null
                    }

                    // Device or output port open with no port confirmed: returns to IDLE without a
                    // stateSubject signal.
                    MidiConnectionState.CONNECTED_DEVICE,
                    MidiConnectionState.CONNECTED_OUT_PORT -> {
                        updateMidiState(MidiConnectionState.IDLE)
                    }

                    MidiConnectionState.CONNECTED,
                    MidiConnectionState.DISCONNECTED_IN_PORT,
                    MidiConnectionState.DISCONNECTED_OUT_PORT -> {
                        updateMidiState(MidiConnectionState.IDLE)
                        stateSubject.onNext(Unit)
                    }

                    // A pending port close counts as finished because the device is gone, so its
                    // subject completes rather than fails.
                    MidiConnectionState.DISCONNECTING_CLOSE_OUT_PORT,
                    MidiConnectionState.DISCONNECTING_CLOSE_IN_PORT -> {
                        updateMidiState(MidiConnectionState.IDLE)
                        portCallback?.onComplete()
                        stateSubject.onNext(Unit)
                        portCallback = null
                    }

                    // Normal end of closeDeviceAsync: closeDevice only closes the device, and its
                    // completion is signalled here.
                    MidiConnectionState.DISCONNECTING_CLOSE_DEVICE -> {
                        updateMidiState(MidiConnectionState.IDLE)
                        deviceCloseCallback?.onComplete()
                        stateSubject.onNext(Unit)
                        deviceCloseCallback = null
                    }

                    else -> return
                }
            }
        }

        // Confirms pending port opens and closes by checking the status of the device whose
        // Bluetooth address equals deviceAddress; statuses of other devices, or arriving in other
        // states, are ignored.
        override fun onDeviceStatusChanged(status: MidiDeviceStatus?) {
            super.onDeviceStatusChanged(status)
            if (status == null) {
                return
            }
            deviceLock.withLock {
                when (currentMidiState) {
                    MidiConnectionState.CONNECTING_OPEN_OUT_PORT -> {
                        val addr = getDeviceAddress(status)
                        if (addr != deviceAddress) {
                            return
                        }
                        // portNumber is set when the port is opened.
                        if (status.getOutputPortOpenCount(portNumber!!) > 0) {
                            updateMidiState(MidiConnectionState.CONNECTED_OUT_PORT)
                            portCallback?.onComplete()
                            portCallback = null
                            portNumber = null
                        }
                    }

                    MidiConnectionState.CONNECTING_OPEN_IN_PORT -> {
                        val addr = getDeviceAddress(status)
                        if (addr != deviceAddress) {
                            return
                        }
                        // portNumber is set when the port is opened.
                        if (status.isInputPortOpen(portNumber!!)) {
                            // A confirmed input port moves the state to CONNECTED, which
                            // onDeviceRemoved treats as fully connected.
                            updateMidiState(MidiConnectionState.CONNECTED)
                            portCallback?.onComplete()
                            portCallback = null
                            portNumber = null
                        }
                    }

                    MidiConnectionState.DISCONNECTING_CLOSE_IN_PORT -> {
                        val addr = getDeviceAddress(status)
                        if (addr != deviceAddress) {
                            return
                        }

                        // portNumber was cleared when the port opened, so the close check reads
                        // the number from inputPort itself.
                        if (!status.isInputPortOpen(inputPort!!.portNumber)) {
                            updateMidiState(MidiConnectionState.DISCONNECTED_IN_PORT)
                            portCallback?.onComplete()
                            portCallback = null
                            inputPort = null
                        }
                    }

                    MidiConnectionState.DISCONNECTING_CLOSE_OUT_PORT -> {
                        val addr = getDeviceAddress(status)
                        if (addr != deviceAddress) {
                            return
                        }

                        // Output port counts as closed once its open count drops to zero or below.
                        if (status.getOutputPortOpenCount(outputPort!!.portNumber) <= 0) {
                            updateMidiState(MidiConnectionState.DISCONNECTED_OUT_PORT)
                            portCallback?.onComplete()
                            portCallback = null
                            outputPort = null
                        }
                    }
                    else -> return
                }
            }
        }
    }



    /**
     * Starts only from IDLE, so it does nothing while already scanning, connecting, or while
     * Bluetooth is not ready.
     */
    override fun start() {
        scanLock.withLock {
            if (currentMidiState != MidiConnectionState.IDLE) {
                return
            }
            // Without a MidiManager nothing is reset or scanned.
            midiManager?: return

            // The empty list is published first so observers drop entries from any previous scan.
            devicesSubject.onNext(listOf())
            discoveredDevices.clear()
            deviceList.clear()

            // Add paired devices to `deviceList`.
            bluetoothAdapter?.bondedDevices?.forEach { device ->
                if (device.type == BluetoothDevice.DEVICE_TYPE_LE) {
                    if (device.name.isNullOrEmpty()) {
                        return@forEach
                    }
                    if (device.address.isNullOrEmpty()) {
                        return@forEach
                    }
                    deviceList.add(deviceFactory.createDevice(device.address, device.name))
                }
            }
            if (deviceList.isNotEmpty()) {
                devicesSubject.onNext(deviceList.toList())
            }

            // A null filter list scans every advertiser; the name and address checks in
            // onScanResult do the filtering.
            bluetoothLeScanner?.startScan(null, scanSettings, scanCallback)
            // Results delivered before this state change are dropped by the SCANNING check in
            // onScanResult, and the timer below depends on this state to keep running.
            updateMidiState(MidiConnectionState.SCANNING)

            val disposable = expiryTimer.subscribeOn(scheduler).subscribe()
            disposable.addTo(disposables)
        }
    }

    /**
     * Acts only while SCANNING; setting IDLE lets the expiry timer complete on its next tick.
     */
    override fun stop() {
        if (currentMidiState != MidiConnectionState.SCANNING) {
            return
        }
        scanLock.withLock {
            bluetoothLeScanner?.stopScan(scanCallback)
        }
        updateMidiState(MidiConnectionState.IDLE)
    }

    /**
     * Runs as the OnDeviceOpenedListener; the result is accepted only while the state is still
     * CONNECTING_OPEN_DEVICE, so a device that opens after removal or state change is closed
     * again.
     */
    private fun onMidiDeviceOpened(device: MidiDevice?) {
        deviceLock.withLock {
            when (currentMidiState) {
                MidiConnectionState.CONNECTING_OPEN_DEVICE -> {
                    val result = if (device == null) {
                        null
                    } else {
                        // mapDevice returning null is treated like a failed open.
                        deviceFactory.mapDevice(device)
                    }
                    if (result != null) {
                        // The emitter receives the result later on the scheduler, which is also
                        // where deviceAddress gets set, so the address may still be null just
                        // after the state becomes CONNECTED_DEVICE.
                        connectCallback?.onSuccess(result)
                        openDevice = device
                        updateMidiState(MidiConnectionState.CONNECTED_DEVICE)
                        connectCallback = null
                    } else {
                        closeDevice(device)
                        connectCallback?.onError(CoreError.FailedToConnectMIDI)
                        updateMidiState(MidiConnectionState.IDLE)
                    }
                }

                else -> {
                    closeDevice(device)
                }
            }
        }
    }

    /**
     * True only when an adapter exists and is enabled and the needed permissions are granted:
     * BLUETOOTH_CONNECT and BLUETOOTH_SCAN on API levels above R, ACCESS_FINE_LOCATION below that.
     */
    private fun isBluetoothReady(): Boolean {
        return bluetoothAdapter?.isEnabled ?: false && if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
            val hasBluetoothConnect = packageManager.checkPermission(Manifest.permission.BLUETOOTH_CONNECT, packageName) == PackageManager.PERMISSION_GRANTED
            val hasBluetoothScan = packageManager.checkPermission(Manifest.permission.BLUETOOTH_SCAN, packageName) == PackageManager.PERMISSION_GRANTED
            hasBluetoothConnect && hasBluetoothScan
        } else {
            val hasFineLocation = packageManager.checkPermission(Manifest.permission.ACCESS_FINE_LOCATION, packageName) == PackageManager.PERMISSION_GRANTED
            hasFineLocation
        }
    }

    /**
     * Reads the BluetoothDevice stored in the MIDI device properties, using the typed
     * getParcelable from TIRAMISU on; returns null when the MIDI device has no Bluetooth device.
     */
    private fun getDeviceAddress(status: MidiDeviceStatus): String? {
        val btDevice = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            status.deviceInfo.properties.getParcelable(MidiDeviceInfo.PROPERTY_BLUETOOTH_DEVICE, BluetoothDevice::class.java)
        } else {
            @Suppress("DEPRECATION")
            status.deviceInfo.properties.getParcelable<BluetoothDevice>(MidiDeviceInfo.PROPERTY_BLUETOOTH_DEVICE)
        }
        return btDevice?.address
    }

    /**
     * OFF overrides the stored state without changing it, so if Bluetooth is disabled while
     * CONNECTED, reads give OFF and reads after re-enabling give CONNECTED again.
     */
    private val currentMidiState: MidiConnectionState get() {
        stateLock.withLock {
            if (!isBluetoothReady()) {
                return MidiConnectionState.OFF
            }

            return state
        }
    }

    private val bluetoothAdapter: BluetoothAdapter? by adapterLazy
    private val bluetoothLeScanner by leScannerLazy
    private val scanSettings by scanSettingsLazy

    /**
     * Only stores the value; it emits nothing on stateSubject.
     */
    private fun updateMidiState(newValue: MidiConnectionState) {
        stateLock.withLock {
            state = newValue
        }
    }

    /**
     * Drops references without closing the device or ports and leaves the callback subjects in
     * place.
     */
    private fun resetConnection() {
        openDevice = null
        deviceAddress = null
        portNumber = null
        inputPort = null
        outputPort = null
        receiver = null
    }

    /**
     * On a successful close completion is left to the DISCONNECTING_CLOSE_DEVICE branch of
     * onDeviceRemoved; an IOException is treated as already closed and completes
     * deviceCloseCallback at once.
     */
    private fun closeDevice(device: MidiDevice?) {
        if (device == null) {
            return
        }
        try {
            device.close()
        } catch (_: IOException) {
            deviceCloseCallback?.onComplete()
            deviceCloseCallback = null
            openDevice = null
            deviceAddress = null
        }
    }

    /**
     * Flushes pending data before closing; without an exception, completion waits for a status
     * showing the port closed.
     */
    private fun closeInputPortQuietly() {
        try {
            inputPort?.flush()
            inputPort?.close()
        } catch (_: IOException) {
            updateMidiState(MidiConnectionState.DISCONNECTED_IN_PORT)
            portCallback?.onComplete()
            portCallback = null
            inputPort = null
        }
    }

    /**
     * Disconnects the registered receiver before closing; an IOException completes the close at
     * once.
     */
    private fun closeOutputPortQuietly() {
        try {
            outputPort?.disconnect(receiver)
            outputPort?.close()
        } catch (_: IOException) {
            updateMidiState(MidiConnectionState.DISCONNECTED_OUT_PORT)
            portCallback?.onComplete()
            portCallback = null
            outputPort = null
            receiver = null
        }
    }

    /**
     * Requires IDLE and a MidiManager; the Thread.sleep blocks the subscribing thread for 500 ms
     * before the open starts.
     */
    private fun connectToAddressAsync(
        address: String,
        emitter: io.reactivex.SingleEmitter<MIDIDevice>,
    ) {
        if (currentMidiState != MidiConnectionState.IDLE) {
            emitter.onError(CoreError.FailedToConnectMIDI)
            return
        }
        if (midiManager == null) {
            emitter.onError(CoreError.FailedToConnectMIDI)
            return
        }
        // Wait briefly before opening the Bluetooth MIDI device.
        Thread.sleep(500)

        // The subject exists and is subscribed before the state changes and the platform call
        // starts, so onMidiDeviceOpened always finds it.
        connectCallback = io.reactivex.subjects.SingleSubject.create()
        val disposable = connectCallback!!.observeOn(scheduler)
            .subscribe({
                deviceAddress = address
                emitter.onSuccess(it)
            }, {
                emitter.onError(it)
            })
        disposable.addTo(disposables)
        updateMidiState(MidiConnectionState.CONNECTING_OPEN_DEVICE)
        // A null handler is passed, so the listener's thread is left to MidiManager.
        midiManager.openBluetoothDevice(bluetoothAdapter?.getRemoteDevice(address), deviceOpenedListener, null)
    }

    /**
     * Has no state check; it fails at once when no device is open, because
     * openDevice?.openInputPort then yields null.
     */
    private fun openInputPortAsync(
        outID: MidiOutId,
        emitter: io.reactivex.SingleEmitter<MidiInputPort>,
    ) {
        deviceLock.withLock {
            // The port number is the element at index 1 of splitOutID's result, parsed as Int.
            portNumber = splitOutID(outID)[1].toInt()
            inputPort = openDevice?.openInputPort(portNumber!!)

            if (inputPort == null) {
                emitter.onError(CoreError.FailedToConnectMIDI)
                inputPort = null
                return
            }
            // The whole sequence runs under deviceLock, which onDeviceStatusChanged also takes, so
            // a status cannot be handled before portCallback and the CONNECTING state are both
            // set.
            portCallback = io.reactivex.subjects.CompletableSubject.create()
            val disposable = portCallback!!.observeOn(scheduler).subscribe({
                emitter.onSuccess(inputPort!!)
            }, {
                emitter.onError(it)
            })
            disposable.addTo(disposables)
            updateMidiState(MidiConnectionState.CONNECTING_OPEN_IN_PORT)
        }
    }

    private fun openOutputPortAsync(
        inID: MidiInId,
        emitter: io.reactivex.SingleEmitter<MidiOutputPort>,
    ) {
        deviceLock.withLock {
            // The port number is the element at index 1 of splitInID's result, parsed as Int.
            portNumber = splitInID(inID)[1].toInt()
            outputPort = openDevice?.openOutputPort(portNumber!!)

            if (outputPort == null) {
                emitter.onError(CoreError.FailedToConnectMIDI)
                outputPort = null
                return
            }
            portCallback = io.reactivex.subjects.CompletableSubject.create()
            val disposable = portCallback!!.observeOn(scheduler).subscribe({
                emitter.onSuccess(outputPort!!)
            }, {
                emitter.onError(it)
            })
            disposable.addTo(disposables)
            updateMidiState(MidiConnectionState.CONNECTING_OPEN_OUT_PORT)
        }
    }

    /**
     * With no open device it sets IDLE and completes at once; otherwise completion comes from
     * onDeviceRemoved or from closeDevice's IOException path.
     */
    private fun closeDeviceAsync(
        emitter: io.reactivex.CompletableEmitter,
    ) {
        deviceLock.withLock {
            if (openDevice == null) {
                updateMidiState(MidiConnectionState.IDLE)
                emitter.onComplete()
                return
            }
            deviceCloseCallback = io.reactivex.subjects.CompletableSubject.create()
            val disposable = deviceCloseCallback!!.observeOn(scheduler).subscribe({
                emitter.onComplete()
            }, {
                emitter.onError(it)
            })
            disposable.addTo(disposables)
            updateMidiState(MidiConnectionState.DISCONNECTING_CLOSE_DEVICE)
            closeDevice(openDevice)
        }
    }

    /**
     * Completes at once when no input port is open; otherwise it waits for a status showing the
     * port closed.
     */
    private fun closeInputPortAsync(
        emitter: io.reactivex.CompletableEmitter,
    ) {
        deviceLock.withLock {
            if (inputPort == null) {
                emitter.onComplete()
                return
            }
            portCallback = io.reactivex.subjects.CompletableSubject.create()
            val disposable = portCallback!!.observeOn(scheduler).subscribe({
                inputPort = null
                emitter.onComplete()
            }, {
                emitter.onError(it)
            })
            disposable.addTo(disposables)
            updateMidiState(MidiConnectionState.DISCONNECTING_CLOSE_IN_PORT)
            closeInputPortQuietly()
        }
    }

    /**
     * Completes at once when no output port is open; the success subscriber clears outputPort and
     * receiver again on the scheduler.
     */
    private fun closeOutputPortAsync(
        emitter: io.reactivex.CompletableEmitter,
    ) {
        deviceLock.withLock {
            if (outputPort == null) {
                emitter.onComplete()
                return
            }
            portCallback = io.reactivex.subjects.CompletableSubject.create()
            val disposable = portCallback!!.observeOn(scheduler).subscribe({
                outputPort = null
                receiver = null
                emitter.onComplete()
            }, {
                emitter.onError(it)
            })
            disposable.addTo(disposables)
            updateMidiState(MidiConnectionState.DISCONNECTING_CLOSE_OUT_PORT)
            closeOutputPortQuietly()
        }
    }


    /**
     * Passed to openBluetoothDevice; forwards the possibly null device to onMidiDeviceOpened.
     */
    private val deviceOpenedListener = MidiManager.OnDeviceOpenedListener { device ->
        onMidiDeviceOpened(device)
    }

    /**
     * True from a successful mapped open until a removal or an IOException on close clears
     * openDevice.
     */
    private fun isDeviceOpen(): Boolean {
        return openDevice != null
    }

    /**
     * Returns early while no output port is open, so the receiver is neither connected nor stored.
     */
    private fun registerReceiver(receiver: MidiReceiver) {
        if (outputPort == null) {
            return
        }
        outputPort?.connect(receiver)
        this.receiver = receiver
    }



    /**
     * From TIRAMISU on, callbacks for byte-stream devices run on a cached thread pool; earlier
     * versions use the overload with a null handler.
     */
    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            midiManager?.registerDeviceCallback(MidiManager.TRANSPORT_MIDI_BYTE_STREAM, Executors.newCachedThreadPool(), deviceCallback)
        } else {
            @Suppress("DEPRECATION")
            midiManager?.registerDeviceCallback(deviceCallback, null)
        }
    }
}
