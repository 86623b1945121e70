/*
 * Refreshes the demo list, clears the song and checks that the stored list is not empty before
 * switching to the demo screen. Any failure after the refresh selects null as the current demo and
 * then re-emits the same error.
 */
package jp.co.dalratix.smartpianistcore.usecase.demo

import io.reactivex.Completable
import jp.co.dalratix.smartpianistcore.protocols.data.repository.demo.DemoScreenChanger
import jp.co.dalratix.smartpianistcore.protocols.data.state.AppState
import jp.co.dalratix.smartpianistcore.protocols.data.store.Store
import jp.co.dalratix.smartpianistcore.usecase.song.ClearSongUCZANTEI

internal class MoveToDemoScreenForAutoStartUCImpl(
    private val updateDemoListUC: UpdateDemoListUC,
    private val demoSelectUC: DemoSelectUC,
    private val appStateStore: Store<AppState>,
    private val screenChanger: DemoScreenChanger,
    private val clearSong: ClearSongUCZANTEI
) : MoveToDemoScreenForAutoStartUC {

    override fun moveToDemoScreen(): Completable {

        // This is subscribed only when andThen reaches it, so the snapshot is taken after the
        // refresh and the song clear have finished.
        val latestDemoList = appStateStore.observe()
            .map { it.demo.list }
            .take(1)
            .singleOrError()

        // A refresh error is swallowed, so an older stored list can still pass the emptiness
        // check. Errors from clearing, from an empty list or from changing screens reach the final
        // handler.
        return updateDemoListUC.updateDemoList()
            // リストの更新に失敗してもエラーは伝播させない
            .onErrorResumeNext { Completable.complete() }
            .andThen(clearSong.clear())
            .andThen(latestDemoList)
            .flatMapCompletable { demos ->
                if (demos.isEmpty()) Completable.error(MoveToDemoScreenForAutoStartUCError.noDemoList)
                else Completable.complete()
            }
            .andThen(screenChanger.changeToDemoScreen())
            .onErrorResumeNext { error ->
                demoSelectUC.select(null).andThen(Completable.error(error))
            }
    }
}
