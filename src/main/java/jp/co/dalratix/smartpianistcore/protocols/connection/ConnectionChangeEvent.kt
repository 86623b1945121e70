/*
 * Carries one connection change: connection kind, instrument kind, model and identity reply
 * version.
 */
package jp.co.dalratix.smartpianistcore.protocols.connection

import jp.co.dalratix.smartpianistcore.ConnectionType
import jp.co.dalratix.smartpianistcore.IdentityReplyVersion
import jp.co.dalratix.smartpianistcore.InstrumentType
import jp.co.dalratix.smartpianistcore.protocols.InstModelTypeValue

/**
 * All fields are vars with defaults; mutating one changes equals and hashCode, breaking lookups in
 * hashed collections.
 */
data class ConnectionChangeEvent(
    var rawConnectionType: ConnectionType = ConnectionType.none,
    var instrumentType: InstrumentType = InstrumentType.others,
    var cspIdentifiableInstrumentType: InstModelTypeValue = InstModelTypeValue.Others,
    var identityReplyVersion: IdentityReplyVersion = IdentityReplyVersion.unknown
)
