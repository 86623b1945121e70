/*
 * Scans for BLE peripherals advertising the MIDI service UUID and connects to one of them through
 * Android's MidiManager, so the app can exchange MIDI bytes with it. Scan results go into
 * foundDevices with their last-seen time, and a main-thread runnable reports entries that stop
 * reappearing. A connection is a state machine. requestConnectTo opens the device,
 * midiDeviceOpenListener opens output port 0, and midiDeviceCallback status changes then open
 * input port 0 and reach CONNECTED; disconnect walks the same steps in reverse. Caller callbacks
 * are stored per request and cleared when a session ends, and the state getter reports OFF
 * whenever getAdapterEnabled is false.
 */
package jp.co.dalratix.smartpianist.media.ble

import android.Manifest
import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.bluetooth.le.BluetoothLeScanner
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanFilter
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
import android.os.Handler
import android.os.Looper
import android.os.ParcelUuid
import java.io.IOException
import java.util.HashMap
import java.util.UUID
import java.util.concurrent.locks.ReentrantLock
import jp.co.dalratix.smartpianist.media.ble.BleMidiManager.State.*
import kotlin.LazyThreadSafetyMode
import kotlin.concurrent.withLock

/**
 * Runs at most one scan session or one connection attempt at a time, because requestStartScan and
 * requestConnectTo both start only from IDLE.
 */
class BleMidiManager(context: Context) {

    private val logTag = BleMidiManager::class.java.simpleName

    /**
     * Guards the connection state machine and its callbacks across requestConnectTo, disconnect,
     * the device-open listener and midiDeviceCallback.
     */
    private val connect_lock = ReentrantLock()
    /**
     * Guards foundDevices and the scan callbacks between the scan callback, the expiry runnable,
     * requestStartScan and stopScan.
     */
    private val scan_lock = ReentrantLock()
    /**
     * Serializes reads and writes of the stored state value.
     */
    private val state_lock = ReentrantLock()
    /**
     * Serializes handling of incoming MIDI data in midiReceiver.
     */
    private val resv_lock = ReentrantLock()
    /**
     * Keeps chunked sends from different callers from interleaving on the input port.
     */
    private val send_lock = ReentrantLock()

    /**
     * Null when the system has no Bluetooth service; the adapter is then null, getAdapterEnabled
     * is false, and state reads OFF.
     */
    private val bluetoothManager: BluetoothManager? =
        context.getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager

    /**
     * Null when MIDI is unavailable; requestConnectTo and requestStartScan then return false.
     */
    private val midiManager: MidiManager? =
        context.getSystemService(Context.MIDI_SERVICE) as? MidiManager

    private val packageManager: PackageManager = context.packageManager

    private val packageName: String = context.packageName

    /**
     * Unsynchronized lazy: it is resolved on first use and then cached.
     */
    private val bluetoothAdapter: BluetoothAdapter? by lazy(LazyThreadSafetyMode.NONE) {
        bluetoothManager?.adapter
    }

    private val bluetoothLeScanner: BluetoothLeScanner? by lazy(LazyThreadSafetyMode.NONE) {
        bluetoothAdapter?.bluetoothLeScanner
    }

    /**
     * ALL_MATCHES reports every advertisement, not only the first one. The expiry logic needs
     * this, because each repeat refreshes a device's last-seen time.
     */
    private val scanSettings: ScanSettings by lazy(LazyThreadSafetyMode.NONE) {
        @Suppress("DEPRECATION")
        ScanSettings.Builder()
            .setCallbackType(ScanSettings.CALLBACK_TYPE_ALL_MATCHES)
            .setScanMode(ScanSettings.SCAN_MODE_BALANCED)
            .build()
    }

    /**
     * SCAN_EXPIRED_TIME_NANOS is 10 × 1000 × 1000 × 1000 = 10,000,000,000 ns, which is 10 s,
     * compared against System.nanoTime differences.
     */
    companion object {
        /**
         * MIDI BLE Service UUID
         */
        val MIDI_SERVICE_UUID: UUID = UUID.fromString("03B80E5A-EDE8-4B33-A751-6CE34EC4C700")

        /**
         * 発見リストから消すまでの時間(最後に発見されてからの経過時間がこれを過ぎると削除)
         */
        private const val SCAN_EXPIRED_TIME_NANOS: Long = 10L * 1000 * 1000 * 1000

        private val LOG_TAG = BleMidiManager::class.java.simpleName

        /**
         * 発見リストから消える時間の確認周期
         */
        private const val SCAN_EXPIRE_CHECK_CYCLE_MILLIS: Long = 1000L
    }



    /**
     * Reported through onConnectFailed to name the stage at which connecting failed.
     */
    enum class ConnectError {
        OPEN_DEVICE_FAILED,
        OUTPUT_PORT_NOT_EXIST,
        OPEN_OUTPUT_PORT_FAILED,
        INPUT_PORT_NOT_EXIST,
        OPEN_INPUT_PORT_FAILED
    }

    /**
     * 状態<br>
     */
    enum class State {
        /**
         * Connecting runs CONNECTING_OPEN_DEVICE → CONNECTING_OPEN_OUT_PORT →
         * CONNECTING_OPEN_IN_PORT → CONNECTED. Teardown runs DISCONNECTING_CLOSE_IN_PORT →
         * DISCONNECTING_CLOSE_OUT_PORT → DISCONNECTING_CLOSE_DEVICE → IDLE, mostly advanced by
         * MidiManager callbacks. OFF is never stored; only the state getter returns it.
         */
        OFF,
        IDLE,
        SCANNING,
        CONNECTING_OPEN_DEVICE,
        CONNECTING_OPEN_OUT_PORT,
        CONNECTING_OPEN_IN_PORT,
        CONNECTED,
        DISCONNECTING_CLOSE_IN_PORT,
        DISCONNECTING_CLOSE_OUT_PORT,
        DISCONNECTING_CLOSE_DEVICE

    }

    ///////////////////////////////////////////////////////////////////////////
    // スキャンフィルタ
    ///////////////////////////////////////////////////////////////////////////

    private val uuidScanFilter: ScanFilter by lazy(LazyThreadSafetyMode.NONE) {
        // Passes only advertisements carrying the MIDI service UUID, so scanCallback sees only
        // MIDI peripherals.
        @Suppress("DEPRECATION")
        ScanFilter.Builder()
            .setServiceUuid(
                ParcelUuid(MIDI_SERVICE_UUID)
            )
            .build()
    }

    /**
     * Receives the scanner error code when the scan fails while SCANNING.
     */
    private var onStartScanFailed: ((errorCode: Int) -> Unit)? = null
    private var onDeviceFound: ((BluetoothDevice) -> Unit)? = null
    /**
     * Invoked only inside requestStartScan, synchronously, for already-bonded LE devices.
     */
    private var onBondDeviceFound: ((BluetoothDevice) -> Unit)? = null
    private var onDeviceLost: ((BluetoothDevice) -> Unit)? = null

    /**
     * 発見済みMIDIデバイスリスト
     *
     * 00:00:00  BluetoothDevice
     * 00:00:01  BluetoothDevice
     * 00:00:10  BluetoothDevice
     * 00:00:50  BluetoothDevice
     * 00:02:12  BluetoothDevice
     *
     * 時間はone-shot-timeで得られる発見した時のnano秒単位の時刻で10秒を過ぎれば削除する。
     * 連続して発見されているらつねに最新時刻がセットされていき、発見されなくなれば時間が経過して
     * いくので、最後の発見から１０秒経過する前に再び発見されない限り、自動的に消える。
     */
    private val foundDevices = HashMap<BluetoothDevice, Long>()

    /**
     * Main-looper handler, so the expiry runnable always runs on the main thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * スキャンコールバック<br>
     * android.bluetooth.le.ScanCallback　を実装します<br>
     */
    private val scanCallback = object : ScanCallback() {
        /**
         * 発見したデバイスを発見時刻とともに記録する<br>
         */
        override fun onScanResult(callbackType: Int, result: android.bluetooth.le.ScanResult) {
            // State is checked before taking scan_lock, so results that arrive after stopScan, or
            // before state becomes SCANNING, are dropped.
            if (state != BleMidiManager.State.SCANNING) {
                return
            }

            scan_lock.withLock {

                // A result without a device is ignored.
                val device: BluetoothDevice = result.device ?: return

                // onDeviceFound fires only when a device enters the map; repeats only refresh its
                // time. Example: a device seen at t=0 s and again at t=3 s gets one callback and a
                // new time of 3 s. If it is not seen again, it expires at the first check at or
                // after t=13 s.
                if (!foundDevices.containsKey(device)) {
                    onDeviceFound?.invoke(device)
                }
                // Uses a monotonic clock, so the runnable's elapsed-time comparison is not
                // affected by wall-clock changes.
                foundDevices[device] = System.nanoTime()
            }
        }

        // No report delay is set in scanSettings, so results arrive one by one through
        // onScanResult and batches are ignored.
        @Suppress("RedundantOverride")
        override fun onBatchScanResults(results: List<android.bluetooth.le.ScanResult>) {
        }

        @Suppress("UNUSED_PARAMETER")
        override fun onScanFailed(errorCode: Int) {
            // A failure reports the code, clears the scan callbacks and returns to IDLE. The
            // expiry runnable then stops at its next run because state is no longer SCANNING.
            if (state != BleMidiManager.State.SCANNING) {
                return
            }
            scan_lock.withLock {
                onStartScanFailed?.invoke(errorCode)
                nullifyScanCallbacks()
            }
            state =
                IDLE
        }
    }

    /**
     * Clears the scan callbacks under scan_lock so that late scan events have nobody to notify.
     */
    private fun nullifyScanCallbacks() {
        onStartScanFailed = null
        onDeviceFound = null
        onDeviceLost = null
    }

    /**
     * MidiManager::DeviceCallback <br>
     * android.media.midi.MidiManager::DeviceCallback　を実装します<br>
     * 本アプリのステータスMachineと同期するための情報として利用します
     */
    private val midiDeviceCallback = object : MidiManager.DeviceCallback() {

        // Added devices are not used; only removals and status changes drive the state machine.
        override fun onDeviceAdded(device: MidiDeviceInfo?) {
            super.onDeviceAdded(device)
            if (device == null) {
                return
            }
        }

        override fun onDeviceRemoved(device: MidiDeviceInfo?) {
            super.onDeviceRemoved(device)
            if (device == null) {
                return
            }
            // Maps the removed MIDI device back to its Bluetooth device, so only removal of the
            // address currently being connected affects state.
            val removedDevice = device.properties.getParcelable<BluetoothDevice>(MidiDeviceInfo.PROPERTY_BLUETOOTH_DEVICE)
            if (removedDevice == null || removedDevice.address != midiConnectAddress) {
                return
            }
            // Each branch reports the stage that was interrupted, closes the pieces opened by then
            // and returns to IDLE.
            connect_lock.withLock {
                when (state) {
                    CONNECTING_OPEN_DEVICE -> {
                        onConnectFailed?.invoke(ConnectError.OPEN_DEVICE_FAILED)
                        nullifyConnectCallbacks()
                        state = IDLE
                    }
                    CONNECTING_OPEN_OUT_PORT -> {
                        onConnectFailed?.invoke(ConnectError.OPEN_OUTPUT_PORT_FAILED)
                        closeMidiDevice()
                        nullifyConnectCallbacks()
                        state = IDLE
                    }
                    CONNECTING_OPEN_IN_PORT -> {
                        onConnectFailed?.invoke(ConnectError.OPEN_INPUT_PORT_FAILED)
                        closeMidiOutputPort()
                        closeMidiDevice()
                        nullifyConnectCallbacks()
                        state = IDLE
                    }
                    // The peer dropped an established link, so the output port, the input port and
                    // the device are all closed before deciding whether to retry.
                    CONNECTED ->{
                        closeMidiOutputPort()
                        closeMidiInputPort()
                        closeMidiDevice()
                        // 最初のメッセージ受信前の切断なら一度だけ再接続を試みる
                        if(midiConnectRetryCount < 1 && receiveFirstMessage == 1){
                            // Blocks this callback thread for 1 s while still holding
                            // connect_lock.
                            Thread.sleep(1000)
                            // State must be CONNECTING_OPEN_DEVICE before reopening, because
                            // midiDeviceOpenListener proceeds only from that state.
                            state = CONNECTING_OPEN_DEVICE

                            midiConnectRetryCount += 1
                            receiveFirstMessage = 0
                            midiManager?.openBluetoothDevice(bluetoothAdapter?.getRemoteDevice(midiConnectAddress), midiDeviceOpenListener, null)
                        }else{
                            onDisconnectedByPeer?.invoke()
                            nullifyConnectCallbacks()
                            midiConnectRetryCount = 0 // リトライカウンターを0にリセット

                            state = IDLE
                        }
                    }
                    // Final teardown step: the device is gone, so clear the callbacks and return
                    // to IDLE.
                    DISCONNECTING_CLOSE_DEVICE -> {
                        closeMidiDevice()
                        nullifyConnectCallbacks()
                        state = IDLE
                    }
                    else -> {
                    }
                }
            }
        }

        // Drives the connection forward and backward one step at a time, from port-0 status
        // reports that confirm each open or close.
        override fun onDeviceStatusChanged(status: MidiDeviceStatus?) {
            super.onDeviceStatusChanged(status)
            if (status == null) {
                return
            }
            connect_lock.withLock {
                when (state) {
                    CONNECTING_OPEN_OUT_PORT -> {
                        // The output port (data from the device) is confirmed open, so input port
                        // 0 (data to the device) is opened next. If that fails, the output port is
                        // closed and state waits in DISCONNECTING_CLOSE_OUT_PORT for its closure.
                        if (status.getOutputPortOpenCount(0) > 0) {
                            midiInputPort = midiDevice?.openInputPort(0)
                            if (midiInputPort == null) {
                                onConnectFailed?.invoke(ConnectError.OPEN_INPUT_PORT_FAILED)
                                closeMidiOutputPort()
                                nullifyConnectCallbacks()
                                state = DISCONNECTING_CLOSE_OUT_PORT
                            } else {
                                state = CONNECTING_OPEN_IN_PORT
                            }
                        }
                    }
                    CONNECTING_OPEN_IN_PORT -> {
                        // onConnectSucceeded runs while connect_lock is still held.
                        if (status.isInputPortOpen(0)) {
                            onConnectSucceeded?.invoke()

                            // 切断時に一度だけリトライ可能にする
                            receiveFirstMessage = 1

                            state = CONNECTED
                        }
                    }
                    DISCONNECTING_CLOSE_OUT_PORT -> {
                        // Waits for confirmation that the output port is closed before closing the
                        // device. closeMidiInputPort does nothing if the input port is already
                        // null.
                        if (status.getOutputPortOpenCount(0) <= 0) {
                            closeMidiInputPort()
                            // State is set before closing, so a removal notice for this device
                            // lands in onDeviceRemoved's DISCONNECTING_CLOSE_DEVICE branch, which
                            // finishes at IDLE.
                            state = DISCONNECTING_CLOSE_DEVICE
                            closeMidiDevice()
                        }
                    }
                    DISCONNECTING_CLOSE_IN_PORT -> {
                        // Once the input port reports closed, teardown moves on to the output
                        // port.
                        if (!status.isInputPortOpen(0)) {
                            state = DISCONNECTING_CLOSE_OUT_PORT
                            closeMidiOutputPort()
                        }
                    }
                    else -> {
                    }
                }
            }

        }

    }

    /**
     * Every SCAN_EXPIRE_CHECK_CYCLE_MILLIS it drops devices unseen for at least 10 s, reports each
     * one through onDeviceLost and reschedules itself. It stops rescheduling once state leaves
     * SCANNING. Example: a device last seen at t=5 s is removed at the check where now is 15 s or
     * later.
     */
    private val runnable = object : Runnable {
        override fun run() {
            if (state != BleMidiManager.State.SCANNING) {
                return
            }
            val now = System.nanoTime()
            // filter builds a separate map, so removing entries inside the loop does not change
            // the collection being iterated.
            val lostDevices = foundDevices.filter {
                now - it.value >= SCAN_EXPIRED_TIME_NANOS
            }
            scan_lock.withLock {
                lostDevices.forEach {
                    foundDevices.remove(it.key)
                    onDeviceLost?.invoke(it.key)
                }
            }

            handler.postDelayed(this, SCAN_EXPIRE_CHECK_CYCLE_MILLIS)
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // MIDI接続
    ///////////////////////////////////////////////////////////////////////////

    private var midiDevice: MidiDevice? = null
    /**
     * Android naming: this input port carries bytes to the device, and send writes into it.
     */
    private var midiInputPort: MidiInputPort? = null
    /**
     * Android naming: this output port delivers bytes from the device to midiReceiver.
     */
    private var midiOutputPort: MidiOutputPort? = null



    ///////////////////////////////////////////////////////////////////////////////////////////////
    // 状態
     ///////////////////////////////////////////////////////////////////////////////////////////////

    var state: State = IDLE
        get() {
            // Every read re-checks getAdapterEnabled and reports OFF without changing the stored
            // value. When that check passes again, the previously stored state is reported again.
            state_lock.withLock {
                return if (getAdapterEnabled()) {
                    field
                } else {
                    State.OFF
                }
            }
        }
        /**
         * Only this class changes state; callers observe it only through the getter.
         */
        private set(value) {
            state_lock.withLock {
                field = value
            }
        }

    fun getAdapterEnabled(): Boolean {
        return bluetoothAdapter?.isEnabled ?: false && if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
            // On SDK levels above R, both BLUETOOTH_CONNECT and BLUETOOTH_SCAN must be granted.
            packageManager.checkPermission(
                Manifest.permission.BLUETOOTH_CONNECT,
                packageName
            ) == PackageManager.PERMISSION_GRANTED
                    && packageManager.checkPermission(
                Manifest.permission.BLUETOOTH_SCAN,
                packageName
            ) == PackageManager.PERMISSION_GRANTED

        } else {
            // On R and below, ACCESS_FINE_LOCATION is the permission checked.
            packageManager.checkPermission(
                Manifest.permission.ACCESS_FINE_LOCATION,
                packageName
            ) == PackageManager.PERMISSION_GRANTED
        }
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////
    // 接続
    ///////////////////////////////////////////////////////////////////////////////////////////////

    private var onConnectSucceeded: (() -> Unit)? = null
    /**
     * Called at most once per attempt, because every failure path follows it with
     * nullifyConnectCallbacks.
     */
    private var onConnectFailed: ((errorCode: ConnectError) -> Unit)? = null

    //通信エラー時の切断(disconnect)時は呼ばないで!
    private var onDisconnectedByPeer: (() -> Unit)? = null

    /**
     * Receives only the slice the system delivered, plus its timestamp unchanged.
     */
    private var onMidiReceived: ((ByteArray, Long) -> Unit)? = null


    /**
     * Called after a failure, a peer disconnect or disconnect, so later device events find no
     * callbacks to invoke.
     */
    private fun nullifyConnectCallbacks() {
        onConnectSucceeded = null
        onConnectFailed = null
        onDisconnectedByPeer = null
        onMidiReceived = null
    }

    // 再接続(リトライ)用
    private var midiConnectAddress: String? = null
    /**
     * Counts automatic reconnects; it is reset by requestConnectTo and on a peer disconnect that
     * is not retried.
     */
    private var midiConnectRetryCount: Int = 0
    /**
     * Values: 0 before connecting or after a retry starts, 1 connected with nothing received yet,
     * 2 once a message has arrived.
     */
    private var receiveFirstMessage: Int = 0


    /**
     * Returns true when the open request has been issued, not when the connection is made. The
     * result arrives later through onConnectSucceeded or onConnectFailed, and the caller thread
     * sleeps 500 ms first.
     */
    fun requestConnectTo(address: String,
                         _onConnectSucceeded: () -> Unit,
                         _onConnectFailed: (ConnectError) -> Unit,
                         _onDisconnectedByPeer: () -> Unit,
                         _onMidiReceived: (ByteArray, Long) -> Unit): Boolean {

        if (state != IDLE) {
            return false
        }
        if (midiManager == null) {
            return false
        }

        connect_lock.withLock {
            onConnectSucceeded = _onConnectSucceeded
            onConnectFailed = _onConnectFailed
            onDisconnectedByPeer = _onDisconnectedByPeer
            onMidiReceived = _onMidiReceived

            midiConnectAddress = address
            receiveFirstMessage = 0
            midiConnectRetryCount = 0
        }

        Thread.sleep(500)
        state = CONNECTING_OPEN_DEVICE
        // State is set before the call so that midiDeviceOpenListener finds
        // CONNECTING_OPEN_DEVICE; a null device handler leaves the callback thread to MidiManager.
        midiManager.openBluetoothDevice(bluetoothAdapter?.getRemoteDevice(address), midiDeviceOpenListener, null)
        return true
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////
    // 接続解除
    ///////////////////////////////////////////////////////////////////////////////////////////////


    private fun closeMidiDevice() {
        safeCloseMidiDevice(midiDevice)
        midiDevice = null
    }

    private fun closeMidiOutputPort() {
        try {
            // The receiver is detached before closing, so no further onSend arrives from this
            // port.
            midiOutputPort?.disconnect(midiReceiver)
            midiOutputPort?.close()
        } catch (e: IOException) {
            //Ignore
        }
        midiOutputPort = null
    }

    private fun closeMidiInputPort() {
        try {
            // Pending outgoing bytes are flushed before the port is closed.
            midiInputPort?.flush()
            midiInputPort?.close()
        } catch (e: IOException) {
            //Ignore
        }
        midiInputPort = null
    }

    /**
     * disConnect
     */
    fun disconnect() {
        // Starts teardown from the current stage. Each branch moves to the next DISCONNECTING
        // state and closes one piece, leaving later steps to the status and removal callbacks.
        // From CONNECTING_OPEN_DEVICE it goes straight to IDLE, and a device opened afterwards is
        // closed by the listener's else branch. Any other state returns at once.
        connect_lock.withLock {
            when (state) {
                CONNECTING_OPEN_DEVICE -> {
                    state = IDLE
                }
                CONNECTING_OPEN_OUT_PORT -> {
                    state = DISCONNECTING_CLOSE_DEVICE
                    closeMidiDevice()
                }
                CONNECTING_OPEN_IN_PORT -> {
                    state = DISCONNECTING_CLOSE_OUT_PORT
                    closeMidiOutputPort()
                }
                CONNECTED -> {
                    state = DISCONNECTING_CLOSE_IN_PORT
                    closeMidiInputPort()
                }
                else -> return
            }
        }
        // Runs after connect_lock is released, so device callbacks can take the lock and advance
        // state while this thread waits; callbacks are cleared even if the wait times out.
        disconnectLock("disconnect")
        nullifyConnectCallbacks()
    }

    /**
     * Undoes the registerDeviceCallback made in init.
     */
    fun finalize() {
        midiManager?.unregisterDeviceCallback(midiDeviceCallback)
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////
    // disconnectLock
    ///////////////////////////////////////////////////////////////////////////////////////////////

    // IDLEまたはOFFになるまで100ms間隔で待つ(最大51回)
    private fun disconnectLock(tag:String){
        // Sleeps before each check, so even an immediate IDLE costs 100 ms; the worst case is 51 ×
        // 100 ms = 5.1 s.
        for (i in 0..50) {
            Thread.sleep(100, 0)
            if (state == IDLE || state == OFF) {
                break
            }
        }
    }



    ///////////////////////////////////////////////////////////////////////////
    // 送信の準備
    ///////////////////////////////////////////////////////////////////////////
    private val midiDeviceOpenListener = MidiManager.OnDeviceOpenedListener { midiDevice ->
        if (midiDevice == null) {
            // A null device means the open failed. This path reports the failure and returns to
            // IDLE without taking connect_lock.
            onConnectFailed?.invoke(ConnectError.OPEN_DEVICE_FAILED)
            nullifyConnectCallbacks()
            state = IDLE
            return@OnDeviceOpenedListener

        }
        connect_lock.withLock {
            // Only an attempt still in CONNECTING_OPEN_DEVICE continues; a device opened after
            // disconnect or a state change is closed at once.
            when (state) {
                CONNECTING_OPEN_DEVICE -> {
                    // Port 0 is used in both directions, so the device needs at least one output
                    // port and one input port.
                    if (midiDevice.info.outputPortCount <= 0) {
                        onConnectFailed?.invoke(ConnectError.OUTPUT_PORT_NOT_EXIST)
                        safeCloseMidiDevice(midiDevice)
                        nullifyConnectCallbacks()
                        // The device passed in is closed directly because the midiDevice field is
                        // not set yet; IDLE is reached when onDeviceRemoved sees this address.
                        state = DISCONNECTING_CLOSE_DEVICE
                    } else if (midiDevice.info.inputPortCount <= 0) {
                        onConnectFailed?.invoke(ConnectError.INPUT_PORT_NOT_EXIST)
                        safeCloseMidiDevice(midiDevice)
                        nullifyConnectCallbacks()
                        state = DISCONNECTING_CLOSE_DEVICE
                    } else {
                        // Opens output port 0 and attaches midiReceiver, then waits for a status
                        // report with an open count above 0 before opening the input port.
                        midiOutputPort = midiDevice.openOutputPort(0)
                        val outputPort = midiOutputPort
                        if (outputPort == null) {
                            onConnectFailed?.invoke(ConnectError.OPEN_OUTPUT_PORT_FAILED)
                            safeCloseMidiDevice(midiDevice)
                            nullifyConnectCallbacks()
                            state = DISCONNECTING_CLOSE_DEVICE
                        } else {
                            // The device is stored only once the output port has opened, so later
                            // closeMidiDevice calls close this instance.
                            this.midiDevice = midiDevice
                            outputPort.onConnect(midiReceiver)
                            state = CONNECTING_OPEN_OUT_PORT
                        }
                    }
                }
                else -> {
                    safeCloseMidiDevice(midiDevice)
                }
            }
        }
    }

    /**
     * Does nothing for null, and swallows IOException so that teardown steps always continue.
     */
    private fun safeCloseMidiDevice(midiDevice: MidiDevice?) {
        if (midiDevice != null) {
            try {
                midiDevice.close()
            } catch (e: IOException) {
                //Ignore
            }
        }
    }

    private val midiReceiver = object : MidiReceiver() {

        override fun onSend(msg: ByteArray?, offset: Int, count: Int, timestamp: Long) {
            // Data arriving while not CONNECTED, including during teardown, is dropped.
            if (state != State.CONNECTED) {
                return
            }
            resv_lock.withLock {
                if (msg == null) {
                    return
                }
                // 受信済み(以降の切断ではリトライしない)
                receiveFirstMessage = 2
                val bytes = msg.copyOf()

                String.format("onSend  [%s]　Sz:%d", toHexString(bytes.sliceArray(offset until offset + count)), count)
                // Only bytes offset..offset+count-1 are passed on. Example: offset 3 and count 3
                // deliver bytes 3, 4 and 5 of the buffer.
                onMidiReceived?.invoke(bytes.sliceArray(offset until offset + count), timestamp)

            }
        }
    }

    init {
        // The callback is registered for the whole life of the object, so removals and status
        // changes are seen from construction on.
        midiManager?.registerDeviceCallback(midiDeviceCallback, null)
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////
    // スキャン
    ///////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * 周辺のBLE機器をスキャンします。結果は onDeviceFound/onBondDeviceFound/onDeviceLost に返ります。
     */
    @Suppress("KotlinConstantConditions")
    @SuppressLint("MissingPermission")
    fun requestStartScan(
        _onStartScanFailed: (errorCode: Int) -> Unit,
        _onDeviceFound: (BluetoothDevice) -> Unit,
        _onBondDeviceFound: (BluetoothDevice) -> Unit,
        _onDeviceLost: (BluetoothDevice) -> Unit
    ): Boolean {

        // The whole setup runs under scan_lock, and it returns false unless state is IDLE and MIDI
        // is available.
        scan_lock.withLock {

            if (state != IDLE) {
                return false
            }

            if (midiManager == null) {
                return false
            }

            onStartScanFailed = _onStartScanFailed
            onDeviceFound = _onDeviceFound
            onBondDeviceFound = _onBondDeviceFound
            onDeviceLost = _onDeviceLost

            ///////////////////////////////////////////////////////////////////////////
            //ペアリング済みリストからチェック
            ///////////////////////////////////////////////////////////////////////////
            val bondedDevices = bluetoothAdapter?.bondedDevices
            // Bonded devices are reported synchronously before scanning starts, since a bonded
            // peripheral may not advertise.
            bondedDevices?.forEach { device ->
                val deviceName = device.name
                val deviceType = device.type

                // Only pure LE devices qualify; dual-mode and classic devices are skipped.
                if (deviceType == BluetoothDevice.DEVICE_TYPE_LE) {
                    onBondDeviceFound?.invoke(device)

                }
            }  //for

            ///////////////////////////////////////////////////////////////////////////
            // スキャン開始
            ///////////////////////////////////////////////////////////////////////////
            bluetoothLeScanner?.startScan(listOf(uuidScanFilter), scanSettings, scanCallback)
            // The first expiry check runs 1 s after the scan starts.
            handler.postDelayed(runnable, SCAN_EXPIRE_CHECK_CYCLE_MILLIS)
            // State becomes SCANNING only after startScan, so results delivered before this line
            // are discarded by onScanResult.
            state = SCANNING
            return true
        }

    }


    ///////////////////////////////////////////////////////////////////////////////////////////////
    // 送信
    ///////////////////////////////////////////////////////////////////////////////////////////////



    fun send(data: ByteArray): Boolean {

        // Returns false without sending unless state is CONNECTED.
        if (state != State.CONNECTED) {
            return false
        }
        send_lock.withLock {
            val msg = data.copyOf()  //pure dataを保持

            // Splits data into chunks of SEND_SIZE (17) bytes. Example: 40 bytes gives quotient 2
            // and chunks of 17 at 0, 17 at 17 and 6 at 34. For 34 bytes, the third pass has count
            // 0 and is skipped. An empty array sends nothing and returns true.
            val sendsize =  if (msg.size > SEND_SIZE)  SEND_SIZE else msg.size
            val quotient = msg.size / SEND_SIZE
            var remaining_size = msg.size

            for( i in 0..quotient){

                var count  = sendsize // 最後は残りサイズ分を送信
                if (remaining_size < sendsize){
                    count = remaining_size
                }
                if (count <= 0) {
                    continue
                }

                try {
                    midiInputPort?.send(msg, i*SEND_SIZE, count)
                    String.format("midiInputPort?.send  [%s]　S:%d E:%d", toHexString(data), i*SEND_SIZE, i*SEND_SIZE + count)

                    // 送信バイト数に応じて待つ(1バイトあたり0.32ms)
                    val cnt = count * 0.32
                    val sec = cnt.toLong()
                    val dec =((cnt%1.0)*1000000).toInt()

                    if( i < quotient) {
                        try{
                            Thread.sleep(sec, dec)
                        }catch(e: IllegalArgumentException) {}
                    } else {
                        try{
                            Thread.sleep(sec, dec)
                        }catch(e: IllegalArgumentException) {}
                    }

                } catch (e: IOException) {
                    // An IOException stops at once with false; chunks sent before it are not
                    // undone.
                    return false
                }
                remaining_size = remaining_size - count
            }

        }
        return true
    }


    ///////////////////////////////////////////////////////////////////////////////////////////////
    // スキャン停止
    ///////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * アドバタイズのスキャンを停止します。
     */
    @SuppressLint("MissingPermission")
    fun stopScan() {
        if (state != BleMidiManager.State.SCANNING) {
            return
        }
        scan_lock.withLock {
            // The runnable is removed and the scan stopped before the map is cleared. Cleared
            // devices get no onDeviceLost call.
            handler.removeCallbacks(runnable)
            bluetoothLeScanner?.stopScan(scanCallback)
            foundDevices.clear()
            nullifyScanCallbacks()
        }
        state = IDLE
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////
    // デバック用
    ///////////////////////////////////////////////////////////////////////////////////////////////

    //MIDI分割送信サイズ
    private val SEND_SIZE = 17

    /**
     * Formats at most the first 5 bytes as uppercase hex joined by commas. Example: [0x01, 0x02]
     * gives "01,02". The capacity len * 3 - 1 fits 5 bytes in 14 characters, and an empty array
     * gives "".
     */
    fun toHexString(data: ByteArray): String {
        val len = minOf(data.size, 5)
        return if (len <= 0) {
            ""
        } else if (len == 1) {
            String.format("%02X", data[0])
        } else {
            val sb = StringBuilder(len * 3 - 1)
            sb.append(String.format("%02X", data[0]))
            for (i in 1 until len) {
                sb.append(String.format(",%02X", data[i]))
            }
            sb.toString()
        }
    }
}
