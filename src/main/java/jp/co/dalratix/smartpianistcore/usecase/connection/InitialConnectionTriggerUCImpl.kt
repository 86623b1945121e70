/*
 * Starts an initial connection attempt for each new connection change and shares the results as a
 * hot error stream. Consecutive equal events from the detector are dropped. Each remaining event
 * goes through ConnectFunction with the use case. The publish call, together with the connect in
 * init, starts the chain at construction, so items emitted before a subscriber attaches are not
 * replayed.
 */
package jp.co.dalratix.smartpianistcore.usecase.connection

import app.internal.core.usecase.connection.functions.ConnectFunction

import io.reactivex.disposables.CompositeDisposable

import jp.co.dalratix.smartpianistcore.protocols.connection.ConnectionChangeDetector
import jp.co.dalratix.smartpianistcore.protocols.data.state.AppState
import jp.co.dalratix.smartpianistcore.protocols.data.store.Store

class InitialConnectionTriggerUCImpl(appStateStore: Store<AppState>,
                                     connectionChangeDetector: ConnectionChangeDetector,
                                     initialConnectionUC: InitialConnectionUC) : InitialConnectionTriggerUC {
    val compositeDisposable = CompositeDisposable()

    override val error =
            connectionChangeDetector.observeChanges()
                    .distinctUntilChanged()
                    .flatMap(ConnectFunction(initialConnectionUC))
                    .publish()

    init {
        compositeDisposable.add(
                error.connect()
        )
    }

    /**
     * When garbage collected, disposes the published connection unless it is already disposed.
     */
    protected fun finalize() {
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.dispose()
        }
    }
}
