/*
 * Writes a connection change event and the given finished flag into the app state's connection
 * state.
 */
package jp.co.dalratix.smartpianistcore.usecase.connection

import jp.co.dalratix.smartpianistcore.ConnectionType
import jp.co.dalratix.smartpianistcore.InstrumentType
import jp.co.dalratix.smartpianistcore.android.InOutWrapper
import jp.co.dalratix.smartpianistcore.protocols.connection.ConnectionChangeEvent
import jp.co.dalratix.smartpianistcore.protocols.data.state.AppState

class WriteConnectionStateAction(private val event: ConnectionChangeEvent,
                                 private val isInitialConnectionFinished: Boolean) : (Any) -> Unit {
    override fun invoke(inout: Any) {
        with(inout as InOutWrapper<AppState>) {
            // The instrument type fields keep their earlier values when the event has no
            // connection or its instrument type is others. For example, a disconnect event with
            // rawConnectionType none leaves the last instrument type in place, while the
            // connection type becomes none.
            if (event.rawConnectionType != ConnectionType.none &&
                    event.instrumentType != InstrumentType.others) {
                value.connectionState.instrumentType = event.instrumentType
                value.connectionState.cspIdentifiableInstrumentType = event.cspIdentifiableInstrumentType
            }
            value.connectionState.rawConnectionType = event.rawConnectionType
            // Every write marks the state as not yet synced.
            value.connectionState.isSynced = false
            value.connectionState.identityReplyVersion = event.identityReplyVersion
            value.connectionState.isInitialConnectionFinished = isInitialConnectionFinished
        }
    }
}
