/*
 * Routes actions pushed into currentState() to the network selection use case. SelectAccessPoint
 * triggers select, with the matching access point. SelectNetworkUpdate triggers update. Each kind
 * runs through its own concatMap, so runs of one kind finish in arrival order, but the two kinds
 * are not ordered against each other.
 */
package app.connection2

import app.action2.ActionType
import app.action2.SPAction
import io.reactivex.disposables.CompositeDisposable
import app.autofire.StateSource
import app.autofire.process
import io.reactivex.rxkotlin.addTo
import app.store.AppStore
import app.usecase.ChangeSongGroupSelection
import io.reactivex.subjects.PublishSubject
import io.reactivex.Observer

class SelectNetworkPresenter(store: AppStore, selectNetworkUC: ChangeSongGroupSelection): StateSource {
    private val actionSubject: PublishSubject<SPAction> = PublishSubject.create()
    private val disposables = CompositeDisposable()
    init {
        // the action value holds the index of the chosen access point
        actionSubject
            .filter { it.type == ActionType.SelectAccessPoint }
            .map { store.state.connection.accessPoints[it.value10!!.intValue!!.toInt()] }
            .concatMap { process(selectNetworkUC.select(it)).toObservable<Any>() }
            .subscribe()
            .addTo(disposables)

        actionSubject
            .filter { it.type == ActionType.SelectNetworkUpdate }
            .concatMap { process(selectNetworkUC.update()).toObservable<Any>() }
            .subscribe()
            .addTo(disposables)
    }

    override fun currentState(): Observer<SPAction> = actionSubject
}
