package jp.co.dalratix.smartpianist.media.ble

import android.bluetooth.BluetoothDevice
import android.content.Context

/**
 * Singleton that forwards BleMidiManager events to native functions and passes scan, connect and
 * send requests back to one shared manager, which exists only between init and cleanup.
 */
object BleMidiUtil {
    private val LOG_TAG = BleMidiManager::class.java.simpleName

    private val onStartScanFailedCallback = {errorCode : Int ->
        onStartScanFailed()
    }
    /**
     * Devices whose name or address is null or empty are dropped before reaching native code; the
     * trailing Unit makes the lambda return Unit, since let would otherwise yield the call's
     * result or null.
     */
    private val onDeviceFoundCallback = {device : BluetoothDevice ->
        device.name?.let {
            if (it.isNotEmpty() && !device.address.isNullOrEmpty()) {
                onDeviceFound(it, device.address, false)
            }
        }
        Unit
    }
    /**
     * Same filtering as for scanned devices, but reports the device with isBonded set to true.
     */
    private val onBondDeviceFoundCallback = {device : BluetoothDevice ->
        device.name?.let {
            if (it.isNotEmpty() && !device.address.isNullOrEmpty()) {
                onDeviceFound(it, device.address, true)
            }
        }
        Unit
    }
    private val onDeviceLostCallback = {device : BluetoothDevice ->
        device.name?.let {
            if (it.isNotEmpty() && !device.address.isNullOrEmpty()) {
                onDeviceLost(it, device.address)
            }
        }
        Unit
    }
    private val onConnectSucceededCallback = {
        onConnectSucceeded()
    }
    /**
     * The error type is not forwarded, so native code cannot tell one connect failure from
     * another.
     */
    private val onConnectFailedCallback = {errorType: BleMidiManager.ConnectError ->
        onConnectFailed()
    }
    private val onDisconnectedByPeerCallback = {
        onDisconnectedByPeer()
    }
    /**
     * The timestamp is dropped, and only the raw MIDI bytes reach native code.
     */
    private val onMidiReceivedCallback = {data : ByteArray, timestamp : Long ->
        onMidiReceived(data)
    }

    private var bleMidiManager : BleMidiManager? = null

    /**
     * The getter reports false while no manager exists, whatever value the field holds.
     */
    private var adapterEnabled = true
        get() = bleMidiManager?.getAdapterEnabled() ?: false

    /**
     * The reference is cleared before notifying native code, so repeated calls trigger onCleanup
     * only once.
     */
    fun cleanup() {
        bleMidiManager?.let {
            bleMidiManager = null
            onCleanup()
        }
    }

    fun disconnect() {
        bleMidiManager?.let {
            it.disconnect()
        }
    }

    /**
     * A second call is ignored, even with a different context, until cleanup runs.
     */
    fun init(context: Context) {
        if (bleMidiManager == null) {
            bleMidiManager = BleMidiManager(context)
            onInitialize()
        }
    }

    private fun requestConnectTo(address: String): Boolean {
        bleMidiManager?.let {
            return it.requestConnectTo(
                address,
                onConnectSucceededCallback,
                onConnectFailedCallback,
                onDisconnectedByPeerCallback,
                onMidiReceivedCallback
            )
        }
        // Reached only when init has not run or cleanup has already run.
        return false
    }

    private fun requestStartScan() : Boolean {
        bleMidiManager?.let {
            return it.requestStartScan(
                onStartScanFailedCallback,
                onDeviceFoundCallback,
                onBondDeviceFoundCallback,
                onDeviceLostCallback
            )
        }
        return false
    }

    private fun send(data: ByteArray) : Boolean {
        bleMidiManager?.let { return it.send(data) }
        return false
    }

    // Implemented in native code
    private external fun onCleanup()
    private external fun onInitialize()

    @Suppress("unused")
    fun stopScan() {
        bleMidiManager?.let {
            it.stopScan()
        }
    }

    /**
     * These resolve through JNI at call time, so the native library must be loaded before any
     * callback fires.
     */
    private external fun onStartScanFailed()
    private external fun onDeviceFound(name: String, address: String, isBonded: Boolean)
    private external fun onDeviceLost(name: String, address: String)
    private external fun onConnectSucceeded()
    private external fun onConnectFailed()
    private external fun onDisconnectedByPeer()
    private external fun onMidiReceived(data: ByteArray)
}
