/*
 * Applies the connection material the user picked. Each Connection action carries an index in
 * value10.intValue, which selects an entry of the store's current connection.materials. That
 * material is handed to the use case's execute and processed. concatMap runs these requests one
 * after another in arrival order. Once close disposes the chain, actions pushed later reach no
 * subscriber and are dropped.
 */
package app.connection2

import app.action2.ActionType
import app.action2.SPAction
import app.autofire.StateSource
import app.autofire.process
import app.connection3.ConnectionMaterial
import app.store.AppStore
import app.usecase.ResetArrangePatternSS
import java.io.Closeable
import io.reactivex.rxkotlin.addTo

class SelectSsidMaterialEpic(
        store: AppStore,
        selectConnectionMaterialUC: ResetArrangePatternSS
) : StateSource, Closeable {
    private val actionSubject = io.reactivex.subjects.PublishSubject.create<SPAction>()
    private var subscription: io.reactivex.disposables.Disposable? = null
    private val disposables = io.reactivex.disposables.CompositeDisposable()

    init {
        // The lookup happens in map before concatMap, so the index is resolved against the store
        // as it is when the action arrives, not when its request starts.
        actionSubject
                        .filter(SsidSelectFilter)
                        .map(SsidMaterialLookup(store))
                        .concatMap(SsidMaterialRequest(selectConnectionMaterialUC))
                        .subscribe().addTo(disposables)
    }

    override fun currentState(): io.reactivex.Observer<SPAction> {
        return actionSubject
    }

    override fun close() {
        subscription?.dispose()
        disposables.dispose()
    }

    object SsidSelectFilter : io.reactivex.functions.Predicate<SPAction> {
        override fun test(value: SPAction): Boolean {
            return value.type == ActionType.Connection
        }
    }

    class SsidMaterialLookup(private val store: AppStore) : io.reactivex.functions.Function<SPAction, ConnectionMaterial> {
        override fun apply(value: SPAction): ConnectionMaterial {
            // An intValue of 2 selects materials[2], the third entry. A null value10 or intValue,
            // or an index outside the list, throws here, and the error ends this chain.
            return store.state().connection.materials[value.value10!!.intValue!!.toInt()]
        }
    }

    class SsidMaterialRequest(private val selectConnectionMaterialUC: ResetArrangePatternSS) : io.reactivex.functions.Function<ConnectionMaterial, io.reactivex.ObservableSource<*>> {
        override fun apply(value: ConnectionMaterial): io.reactivex.ObservableSource<*> {
            val request = selectConnectionMaterialUC.execute(value)
            return request.process().toObservable<Any>()
        }
    }
}
