package jp.co.dalratix.smartpianist.interfaceandroid.midiinterface.androidspecific

/**
 * A network MIDI port found by a scan (MidiIOManager_ScanMidiNetworkPortNotification); the empty
 * one stands for a table row that is not a port.
 */
data class NotifyMidiNetworkPortInfo(
    val name: String = "",
    val ip: String = "",
    val uuid: String = "",
    val port: Int = 0,
    val type: IFConnectionType = IFConnectionType.None
)
