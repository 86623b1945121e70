/*
 * Writes the spec built from the event's instrument type, its identity reply version and the SPC
 * mode version that was read.
 */
package jp.co.dalratix.smartpianistcore.usecase.connection

import jp.co.dalratix.smartpianistcore.SPCModeVersion
import jp.co.dalratix.smartpianistcore.android.InOutWrapper
import jp.co.dalratix.smartpianistcore.protocols.connection.ConnectionChangeEvent
import jp.co.dalratix.smartpianistcore.protocols.data.state.AppState

class WriteFinalSpecAction(private val impl: InitialConnectionUCImpl,
                           private val event: ConnectionChangeEvent,
                           private val version: SPCModeVersion?) : (Any) -> Unit {
    override fun invoke(inout: Any) {
        with(inout as InOutWrapper<AppState>) {
            // A null version falls back to SPCModeVersion.MAX, the same value used for the
            // temporary spec.
            value.spec = impl.specMaker.createSpec(event.instrumentType, event.identityReplyVersion, version ?: SPCModeVersion.MAX)
        }
    }
}
