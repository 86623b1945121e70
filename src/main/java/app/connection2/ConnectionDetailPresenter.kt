/*
 * Maps each app state into the connection detail screen. The title is the connection's host name,
 * and NetworkScreens builds the done button, the host-name item and its explanation. The channel
 * item and its explanation are built only while the connection reports isConnected. Consecutive
 * results with equal hash codes are emitted once.
 */
package app.connection2

import app.action2.ConnectionDetailState
import app.autofire.StateHolder
import app.dialog.TextFormatter
import io.reactivex.Observable
import app.store.AppStore
import app.state.ConnectionType

class ConnectionDetailPresenter(store: AppStore, localize: TextFormatter) : StateHolder {
    override val state: Observable<ConnectionDetailState> = store.stream
        .map { state ->
            val connection = state.connection
            // A missing host name gives an empty title instead of null.
            val hostName = connection.hostName ?: ""

            ConnectionDetailState(
                title = hostName,
                doneButton = NetworkScreens.createDoneButton(state, localize),
                showWarning = connection.type === ConnectionType.Wifi,
                warning = localize.formatCaption("LSKey_Msg_WarningDisconnect", state),
                hostNameTitle = localize.formatCaption("LSKey_UI_HostName", state),
                hostName = NetworkScreens.createHostNameItem(state, localize),
                hostNameExplanation = NetworkScreens.createHostNameExplanation(state, localize),
                showChannel = connection.isConnected,
                channel = if (connection.isConnected) {
                    NetworkScreens.createChannelItem(state, localize)
                } else {
                    null
                },
                channelExplanation = if (connection.isConnected) {
                    NetworkScreens.buildNetworkExplanation(state, localize)
                } else {
                    null
                }
            )
        }
        .distinctUntilChanged { it.hashCode() }

    companion object {
        val presenterName = "ConnectionDetailPresenter"
    }
}
