package jp.co.dalratix.smartpianistcore

import jp.co.dalratix.smartpianistcore.android.CaseIterable

/**
 * Describes a type of Connection
 */
enum class ConnectionType {
    wifi,
    usb,
    midi,
    ble,
    /**
     * isConnected treats every value except none as connected.
     */
    none;

    /**
     * returns a `true` if connectionType is not `none`
     */
    val isConnected: Boolean
        get() = this != none

    companion object : CaseIterable
}
