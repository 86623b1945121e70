/*
 * Refreshes the demo list held in AppState. The local demos and then the server demos are written
 * to the repository. After that, one combined snapshot of app state, region and all repository
 * demos is filtered, and the result is written to the state's list. An error in either repository
 * step stops the chain before the state is touched.
 */
package jp.co.dalratix.smartpianistcore.usecase.demo

import android.support.v4.media.session.MediaSessionCompat
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.functions.Function3
import jp.co.dalratix.smartpianistcore.android.NullableWrapper
import jp.co.dalratix.smartpianistcore.protocols.data.repository.demo.DemoFilter
import jp.co.dalratix.smartpianistcore.protocols.data.repository.demo.DemoRepository
import jp.co.dalratix.smartpianistcore.protocols.data.state.AppState
import jp.co.dalratix.smartpianistcore.protocols.data.state.demo.Demo
import jp.co.dalratix.smartpianistcore.protocols.data.state.demo.Region
import jp.co.dalratix.smartpianistcore.protocols.data.store.Store

internal class UpdateDemoListUCImpl(
    private val updateDemoRepositoryForLocalUC: UpdateDemoRepositoryForLocalUC,
    private val updateDemoRepositoryForServerUC: UpdateDemoRepositoryForServerUC,
    private val demoRepository: DemoRepository,
    private val appStateStore: Store<AppState>,
    private val region: Region,
    private val demoFilter: DemoFilter
) : UpdateDemoListUC {

    override fun updateDemoList(): Completable {

        val updateLocalAndServer = updateDemoRepositoryForLocalUC.updateLocalDemos()
            .andThen(updateDemoRepositoryForServerUC.updateServerDemos())

        // combineLatest emits only after each of the three sources has emitted once. take(1) keeps
        // the first combination, and singleOrError fails if a source completes without emitting.
        val stateRegionAndDemo = Observable.combineLatest(
            appStateStore.observe(),
            region.observe(),
            demoRepository.getAll().toObservable(),
            Function3 { currentAppState: AppState, currentRegion: NullableWrapper<String>, allDemoRepository: List<Demo> ->
                UpdateDemoListLatestData(currentAppState, currentRegion, allDemoRepository)
            }
        )
            .take(1)
            .singleOrError()

        return updateLocalAndServer
            .andThen(stateRegionAndDemo)
            .map { data -> demoFilter.filterDemos(data.currentAppState, data.currentRegion.value, data.allDemoRepository) }
            .flatMapCompletable { updateDemoListState(it) }
    }

    private fun updateDemoListState(demos: List<Demo>): Completable {
        return MediaSessionCompat.P5(appStateStore) { state -> state.value.demo.list = demos }
    }
}
