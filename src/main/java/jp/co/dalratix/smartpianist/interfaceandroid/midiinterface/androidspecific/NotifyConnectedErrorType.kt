package jp.co.dalratix.smartpianist.interfaceandroid.midiinterface.androidspecific

/**
 * Why a connection attempt failed; the raw value is the ordinal that
 * MidiIOManager_CannotConnectPortNotification carries as "connectedErrorType" (2: the instrument
 * refused, it is connected to another device).
 */
enum class NotifyConnectedErrorType {
    NotifyConnectedErrorType_OK,
    NotifyConnectedErrorType_NG,
    NotifyConnectedErrorType_RejectInstrument
}
