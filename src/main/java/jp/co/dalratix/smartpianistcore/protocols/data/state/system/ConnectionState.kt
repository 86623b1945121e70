package jp.co.dalratix.smartpianistcore.protocols.data.state.system

import jp.co.dalratix.smartpianistcore.ConnectionType
import jp.co.dalratix.smartpianistcore.IdentityReplyVersion
import jp.co.dalratix.smartpianistcore.InstrumentType
import jp.co.dalratix.smartpianistcore.protocols.InstModelTypeValue

data class ConnectionState(
    var rawConnectionType: ConnectionType = ConnectionType.none,
    var identityReplyVersion: IdentityReplyVersion = IdentityReplyVersion.unknown,
    var isInitialConnectionFinished: Boolean = false,
    var isSyncing: Boolean = false,
    var isSynced: Boolean = false,
    var instrumentType: InstrumentType = InstrumentType.cnp,
    var cspIdentifiableInstrumentType: InstModelTypeValue = InstModelTypeValue.CSP_H,
    var isAutomaticSyncEnabled: Boolean = true
) {
    /**
     * Reports none until isSynced is true, even while isSyncing or after the initial connection.
     * rawConnectionType is kept and returned unchanged once synced.
     */
    val connectionType: ConnectionType
        get() = if (isSynced) rawConnectionType else ConnectionType.none

    // The names callers read and write these under.
    @set:JvmName("setSyncingValue")
    var syncing: Boolean
        get() = isSyncing
        set(value) { isSyncing = value }
    /**
     * The initial sync of the connected instrument has ended well (the sync's end sets isSynced, which
     * a connection change clears); with nothing connected there is none to do.
     */
    var isInitialSyncDone: Boolean
        get() = isSynced || rawConnectionType == ConnectionType.none
        set(value) { isSynced = value }
    var instModelType: InstModelTypeValue
        get() = cspIdentifiableInstrumentType
        set(value) { cspIdentifiableInstrumentType = value }

    /** Set while the instruments are looked for again, from the connection screen. */
    var isLoading: Boolean = false

    /** Set while a connection to a chosen port is being made. */
    var isConnecting: Boolean = false

    /** Set while the error of a failed sync is shown, so it shows once. */
    var syncNormalErrorShown: Boolean = false

    /** An instrument is connected and synced. */
    val isConnected: Boolean
        get() = connectionType != ConnectionType.none

    /** No instrument is connected, so a demo plays on this device. */
    val isLocalPlayable: Boolean
        get() = connectionType == ConnectionType.none
}
