package jp.co.dalratix.smartpianist.interfaceandroid.midiinterface.androidspecific

/**
 * The transport of the MIDI link, as the native MIDI manager reports it; the raw value is the
 * ordinal (MIDIIOImpl switches the active-sense timeout by it: on for RTP only).
 */
enum class IFConnectionType {
    None,
    USB,
    RTP,
    BLE;

    companion object {
        /** An unknown raw value reads as None. */
        fun fromRawValue(rawValue: Int): IFConnectionType = values().getOrNull(rawValue) ?: None

        fun fromValue(value: Int): IFConnectionType = fromRawValue(value)
    }
}
