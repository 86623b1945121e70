/*
 * Holds the state of one MIDI connection: the instrument type, the model type value, the identity
 * reply version, whether it is connected, and the interface type used.
 */
package jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter

import jp.co.dalratix.smartpianist.interfaceandroid.midiinterface.androidspecific.IFConnectionType
import jp.co.dalratix.smartpianistcore.IdentityReplyVersion
import jp.co.dalratix.smartpianistcore.InstrumentType
import jp.co.dalratix.smartpianistcore.protocols.InstModelTypeValue

/**
 * Every property has a default, so MIDIIOConnectionState() describes no connection with unknown or
 * other values; the vars can be changed in place, and copy() gives a changed duplicate.
 */
data class MIDIIOConnectionState(
    var instrumentType: InstrumentType = InstrumentType.others,
    var cspIdentifiableInstrumentType: InstModelTypeValue = InstModelTypeValue.Others,
    var identityReplyVersion: IdentityReplyVersion = IdentityReplyVersion.unknown,
    var isConnected: Boolean = false,
    var connectedType: IFConnectionType = IFConnectionType.None
)
