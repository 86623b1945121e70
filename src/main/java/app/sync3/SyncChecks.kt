package app.sync3

import app.state.ConnectionType

// The connection reading the each-key tune gate (GateNeEAndNotNullAndValid) passes on: the gate
// holds only while an instrument is connected and synced (a connection type other than None).
internal object SyncChecks {
    fun isExcluded(type: ConnectionType): Boolean = type != ConnectionType.None
}
