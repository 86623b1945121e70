/*
 * Dispatched actions are turned into reconnect work here: any action pushed into the subject
 * returned by currentState is filtered for the reconnect-confirmed type, and each match hands the
 * reconnect use case's result to SerialProcessor.process.
 */
package app.sync

import io.reactivex.disposables.CompositeDisposable
import app.action2.ActionType
import app.action2.SPAction
import app.autofire.SerialProcessor
import app.autofire.StateSource
import app.sync2.SyncReconnectUseCase
import io.reactivex.subjects.PublishSubject
import io.reactivex.Observer
import io.reactivex.rxkotlin.addTo

/**
 * Обработчик Sync Reconnect
 */
class SyncReconnectActionHandler(
    syncReconnectUC: SyncReconnectUseCase
) : StateSource {

    /**
     * Returns the same subject on every call, so all callers feed one shared pipeline.
     */
    override fun currentState(): Observer<SPAction> {
        return subject
    }

    private val subject = PublishSubject.create<SPAction>()
    private val disposables = CompositeDisposable()

    init {
        // concatMap subscribes to the next processing run only after the previous one completes,
        // so reconnect runs follow arrival order.
        subject
                .filter { it.type == ActionType.ActionTypeSyncReconnectOk }
                .concatMap { SerialProcessor.process(syncReconnectUC.execute()).toObservable<Any>() }
                .subscribe().addTo(disposables)
    }
}
