package app.sync

import app.disposable.a_2
import app.action2.ActionType
import app.action2.SPAction
import app.autofire.SerialProcessor
import app.autofire.StateSource
import app.sync2.SyncReconnectUseCase
import xf.c_2
import ze.o_2

/**
 * Обработчик Sync Reconnect
 */
class SyncReconnectActionHandler(
    syncReconnectUC: SyncReconnectUseCase
) : StateSource {

    override fun getCurrentState(): o_2<SPAction> {
        return subject
    }

    /**
     * Keep this above the init block: properties initialize in source order, so init would
     * otherwise read it unset.
     */
    private val subject = c_2.p1<SPAction>()
    private val disposables = a_2()

    /**
     * Subscribed once at construction, and added to disposables. The condition checks for
     * ActionTypeSyncReconnectOk before syncReconnectUC runs via SerialProcessor.
     */
    init {
        qf.a_2.a(
            subject
                .j0 { it.type == ActionType.ActionTypeSyncReconnectOk }
                .z { SerialProcessor.process(syncReconnectUC.execute()).M() }
                .N0(),
            disposables
        )
    }
}
