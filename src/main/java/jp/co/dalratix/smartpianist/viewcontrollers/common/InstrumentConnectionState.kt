package jp.co.dalratix.smartpianist.viewcontrollers.common

/**
 * How the instrument is connected, as the screens show it. The order is read by ordinal
 * (connectedByWireless is 3).
 */
enum class InstrumentConnectionState {
    notConnected,
    connectedByWireWithUSB,
    connectedByWireWithMIDI,
    connectedByWireless,
    connectedByBluetooth;

    fun isConnected(): Boolean = this != notConnected

    companion object {
        fun getInstrumentConnectionState(): InstrumentConnectionState = InstrumentConnection().getConnectionState()
    }
}
