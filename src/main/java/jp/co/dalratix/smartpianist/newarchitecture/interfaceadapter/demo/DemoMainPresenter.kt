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
     * Tells the list screen, once it has started the player screen, that the player has its demo (the player
     * selects it as it opens): once. Before it, a demo selected would load with no player screen there.
     */
    val requestOpenPlayer: Observable<Unit> = appStateStore.observe().filter { it.demo.current != null }.map {}.take(1)
}
