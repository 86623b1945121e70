/*
 * Applies a connection material chosen on the wizard's connect step. Each ConnectionWizardConnect
 * action carries an index in value10.intValue, which picks an entry of the store's current
 * connection.materials. That entry is passed to the use case's execute and processed. concatMap
 * keeps these requests strictly in arrival order. After close disposes the chain, actions pushed
 * into the subject go nowhere.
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

class SelectWpsMaterialEpic(
        store: AppStore,
        selectConnectionMaterialUC: ResetArrangePatternSS
) : StateSource, Closeable {
    private val actionSubject = io.reactivex.subjects.PublishSubject.create<SPAction>()
    private var subscription: io.reactivex.disposables.Disposable? = null
    private val disposables = io.reactivex.disposables.CompositeDisposable()

    init {
        // The material is resolved in map at arrival time, ahead of concatMap, so a queued request
        // keeps the entry it was given even if the store's list changes meanwhile.
        actionSubject
                        .filter(WpsSelectFilter)
                        .map(WpsMaterialLookup(store))
                        .concatMap(WpsMaterialRequest(selectConnectionMaterialUC))
                        .subscribe().addTo(disposables)
    }

    override fun currentState(): io.reactivex.Observer<SPAction> {
        return actionSubject
    }

    override fun close() {
        subscription?.dispose()
        disposables.dispose()
    }

    object WpsSelectFilter : io.reactivex.functions.Predicate<SPAction> {
        override fun test(value: SPAction): Boolean {
            return value.type == ActionType.ConnectionWizardConnect
        }
    }

    class WpsMaterialLookup(private val store: AppStore) : io.reactivex.functions.Function<SPAction, ConnectionMaterial> {
        override fun apply(value: SPAction): ConnectionMaterial {
            // For an intValue of 0 this returns materials[0], the first entry. A missing value10
            // or intValue, or an index past the list's end, throws, and the error ends the chain.
            return store.state().connection.materials[value.value10!!.intValue!!.toInt()]
        }
    }

    class WpsMaterialRequest(private val selectConnectionMaterialUC: ResetArrangePatternSS) : io.reactivex.functions.Function<ConnectionMaterial, io.reactivex.ObservableSource<*>> {
        override fun apply(value: ConnectionMaterial): io.reactivex.ObservableSource<*> {
            val request = selectConnectionMaterialUC.execute(value)
            return request.process().toObservable<Any>()
        }
    }
}
