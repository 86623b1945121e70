/*
 * Turns demo indices pushed into onDemoSelect into entries from the stored demo list and passes
 * each one to the select use case; selectDemo passes a Demo directly. Subscriptions are kept in
 * disposables and released in finalize.
 */
package jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.demo

import android.support.v4.media.session.MediaSessionCompat
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.PublishSubject
import jp.co.dalratix.smartpianistcore.protocols.data.state.AppState
import jp.co.dalratix.smartpianistcore.protocols.data.state.demo.Demo
import jp.co.dalratix.smartpianistcore.protocols.data.store.Store
import jp.co.dalratix.smartpianistcore.usecase.demo.DemoSelectUC

class DemoMainController(
    val demoSelectUC: DemoSelectUC,
    appStateStore: Store<AppState>) {

    val onDemoSelect: PublishSubject<Int> = PublishSubject.create()
    val disposables = CompositeDisposable()

    init {
        // Emits once both the index and the list have emitted, and again whenever either one
        // changes.
        val observable = Observable.combineLatest(onDemoSelect,
            appStateStore.observe()
                .map{ it.demo.list}, BiFunction<Int, List<Demo>, Pair<Int, List<Demo>>>
            { i1, i2 -> Pair(i1, i2 )})
        // The index comes from it.first and is looked up in the list held in it.second.second.
        val disposable = MediaSessionCompat.b6(onDemoSelect, observable)
            .map{ it.second.second[it.first]}
            .flatMapCompletable{demoSelectUC.select(it)}
            .retry()
            .subscribe({ }, { })
        disposables.add(disposable)
    }

    /** Selects the demo the player screen opens with. */
    fun selectDemo(demo: Demo) {
        // Errors from this selection are dropped.
        disposables.add(demoSelectUC.select(demo).subscribe({ }, { }))
    }

    @Suppress
    fun finalize() {
        if(!disposables.isDisposed){
            disposables.dispose()
        }
    }
}
