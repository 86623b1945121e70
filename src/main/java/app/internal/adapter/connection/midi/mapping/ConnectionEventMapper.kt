package app.internal.adapter.connection.midi.mapping

import io.reactivex.functions.Function
import jp.co.dalratix.smartpianist.interfaceandroid.midiinterface.androidspecific.IFConnectionType
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.AudioIO
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.MIDIIOConnectionState
import jp.co.dalratix.smartpianistcore.ConnectionType
import jp.co.dalratix.smartpianistcore.protocols.connection.ConnectionChangeEvent

/**
 * Turns a MIDI connection state into the connection change event of ConnectionChangeDetectorImpl:
 * the interface the instrument is reached over (none while not connected) and what it identified
 * itself as.
 */
class ConnectionEventMapper(private val audioIO: AudioIO) : Function<MIDIIOConnectionState, ConnectionChangeEvent> {

    override fun apply(state: MIDIIOConnectionState): ConnectionChangeEvent {
        val type = if (!state.isConnected) ConnectionType.none else when (state.connectedType) {
            IFConnectionType.USB -> ConnectionType.usb
            IFConnectionType.RTP -> ConnectionType.wifi
            IFConnectionType.BLE -> ConnectionType.ble
            IFConnectionType.None -> ConnectionType.midi
        }
        return ConnectionChangeEvent(type, state.instrumentType, state.cspIdentifiableInstrumentType, state.identityReplyVersion)
    }
}
