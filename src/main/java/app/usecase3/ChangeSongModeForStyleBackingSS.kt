/*
 * Turns the two RangeControl calls into transitions supplied by PlaybackResolver. setStart uses
 * resolvePlay and setEnd uses resolvePrevious. Each is applied to the store state read at
 * subscription time.
 */
package app.usecase3

import app.di.injector
import app.rx.enhanceCompletable
import app.state.AppState
import app.store.AppStore
import com.dalratix.sp_front.core.error.LogicErrors

/**
 * 責務: スタイルバッキングモード開始・終了時に SongMode を連動して切り替えるサイドエフェクト。
 */
class ChangeSongModeForStyleBackingSS(
    private val store: AppStore = injector.appStore(),
    private val transitionProvider: PlaybackResolver = injector.playbackResolver(),
) : RangeControl {
    override fun setStart(): io.reactivex.Completable =
        io.reactivex.Completable
            .defer {
                changeToStyleBackingMode(store.current)
            }.enhanceCompletable("ChangeSongModeForStyleBackingSS.changeToStyleBackingMode")

    override fun setEnd(): io.reactivex.Completable =
        io.reactivex.Completable
            .defer {
                cancelStyleBackingMode(store.current)
            }.enhanceCompletable("ChangeSongModeForStyleBackingSS.cancelStyleBackingMode")

    /**
     * A null from resolvePlay means no transition exists for this state. It becomes a LogicError
     * emitted as onError rather than thrown.
     */
    private fun changeToStyleBackingMode(appState: AppState): io.reactivex.Completable =
        transitionProvider.resolvePlay(appState)
            ?: io.reactivex.Completable.error(LogicErrors.createLogicError("発生しないシチュエーション"))

    /**
     * A null from resolvePrevious is likewise turned into an error Completable.
     */
    private fun cancelStyleBackingMode(appState: AppState): io.reactivex.Completable =
        transitionProvider.resolvePrevious(appState)
            ?: io.reactivex.Completable.error(LogicErrors.createLogicError("Song Mode の変更が行えないシチュエーション"))
}
