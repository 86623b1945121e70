/*
 * Copies the connection event's instrument type into the global backup state; the argument must be
 * an InOutWrapper, or the cast throws ClassCastException.
 */
package jp.co.dalratix.smartpianistcore.usecase.connection

import jp.co.dalratix.smartpianistcore.android.InOutWrapper
import jp.co.dalratix.smartpianistcore.protocols.connection.ConnectionChangeEvent
import jp.co.dalratix.smartpianistcore.protocols.data.state.GlobalBackupState

class BackupInstrumentTypeAction(private val event: ConnectionChangeEvent) : (Any) -> Unit {
    override fun invoke(inout: Any) {
        with(inout as InOutWrapper<GlobalBackupState>) {
            value.instrumentType = event.instrumentType
        }
    }
}
