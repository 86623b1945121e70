package jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter

/**
 * Lets callers ask about audio routes without using Android's AudioManager.
 */
interface AudioIO {
    fun isSystemAudioActive(): Boolean
    fun hasBluetoothOutput(): Boolean

    /** Audio goes to a connected (Bluetooth) device. */
    fun isConnected(): Boolean = hasBluetoothOutput()
}
