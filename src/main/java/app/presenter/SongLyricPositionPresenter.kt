/*
 * Exposes the lyric position view state as a stream. Each AppState the store emits is turned into
 * a SongMainLyricPositionPresenterState by ToggleItems.createState, using the tatum index resolver
 * passed in. A new state is passed on only when its hashCode differs from the previous state's.
 */
package app.presenter

import app.action2.SongMainLyricPositionPresenterState
import app.autofire.StateHolder
import app.rx.function.ThrowingFunction
import app.state.AppState
import app.store.AppStore

class SongLyricPositionPresenter(
    store: AppStore,
    playbackPositionIndexMaker: TatumIndexResolver,
) : StateHolder {
    /**
     * Distinctness compares hash codes only, so a different state with the same hash code as the
     * one before is dropped.
     */
    override val state =
        store
            .stream
            .map(SongLyricPositionPresenter.AppStateMapper(playbackPositionIndexMaker))
            .distinctUntilChanged(HashCodeMapper)

    companion object {
        var TAG = "SongMainLyricPositionPresenter"
            private set
    }

    private class AppStateMapper(
        private val playbackPositionIndexMaker: TatumIndexResolver,
    ) : ThrowingFunction<
            AppState,
            SongMainLyricPositionPresenterState,
        > {
        @Throws(Exception::class)
        override fun apply(appState: AppState): SongMainLyricPositionPresenterState = map(appState)

        fun map(appState: AppState): SongMainLyricPositionPresenterState =
            ToggleItems.createState(appState, playbackPositionIndexMaker)
    }

    // 状態のハッシュ値で重複を判定する
    private object HashCodeMapper : ThrowingFunction<
            SongMainLyricPositionPresenterState,
            Int,
        > {
        @Throws(Exception::class)
        override fun apply(it: SongMainLyricPositionPresenterState): Int = it.hashCode()
    }
}
