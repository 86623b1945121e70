package app.sync3

import app.state.ConnectionType

// The connection reading the each-key volume gate (ToggleCheckT1) passes on: an instrument is
// connected and synced while the connection has a type other than None.
internal object Player {
    fun isConnected(type: ConnectionType): Boolean = type != ConnectionType.None
}
