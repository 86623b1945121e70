package jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.demo

import io.reactivex.Observable
import jp.co.dalratix.smartpianistcore.protocols.data.state.AppState
import jp.co.dalratix.smartpianistcore.protocols.data.state.demo.Demo
import jp.co.dalratix.smartpianistcore.protocols.data.store.Store

class DemoMainPresenter(
    appStateStore: Store<AppState>
) {
    val demoList: Observable<List<Demo>> = appStateStore.observe()
        .map{ it.demo.list}

    /**
     * Emits one signal per distinct demo state and skips states with an empty list.
     */
    val demoUpdates: Observable<Unit> = appStateStore.observe()
        .map{it.demo }
        .distinctUntilChanged()
        .filter{ it.list.isNotEmpty() }
        .map{}

    /**
     * Tells the list screen, once it has started the player screen, to give the player its demo:
     * once, as soon as the demo list is there.
     */
    val requestOpenPlayer: Observable<Unit> = demoUpdates.take(1)
}
