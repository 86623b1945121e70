/*
 * Maps each AppState from the store to a ScorePositionState through OffsetFactory.offset. A state
 * is emitted only when its hash code differs from the last emitted one.
 */
package app.presenter

import app.action2.ScorePositionState
import app.autofire.StateHolder
import app.presenter.OffsetFactory.offset
import app.state.AppState
import app.store.AppStore
import io.reactivex.functions.Function
import io.reactivex.Observable

class SongMainScorePositionPresenter constructor(
    store: AppStore
) : StateHolder {

    override val state: Observable<ScorePositionState> = store
        .stream
        .map(ScorePositionStateMapper)
        .distinctUntilChanged(ScorePositionHashMapper)

    object ScorePositionStateMapper : Function<AppState, ScorePositionState> {

        override fun apply(appState: AppState): ScorePositionState {
            return offset(appState)
        }
    }

    object ScorePositionHashMapper : Function<ScorePositionState, Int> {

        /**
         * Only the hash is compared, so a new state whose hash equals the previous one is not
         * emitted.
         */
        override fun apply(state: ScorePositionState): Int = state.hashCode()
    }

    companion object {
        var presenterName = "SongMainScorePositionPresenter"
    }
}
