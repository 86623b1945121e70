/*
 * Exposes a stream of score page number and position state, derived from each AppState on the
 * store's fast stream. A state is passed on only when its hash differs from the previous one.
 */
package app.presenter

import app.action2.ScorePageNumberAndPositionPresenterState
import app.autofire.StateHolder
import app.state.AppState
import app.store.AppStore

class ScorePageNumberAndPositionPresenter(
    store: AppStore
): StateHolder {
    private object ScoreStateSelector: io.reactivex.functions.Function<AppState, ScorePageNumberAndPositionPresenterState>{
        override fun apply(appState: AppState): ScorePageNumberAndPositionPresenterState {
            return TimeRangeFactory.timeRange(appState)
        }
    }
    private object StateHashMapper: io.reactivex.functions.Function<ScorePageNumberAndPositionPresenterState,Int>{
        override fun apply(state: ScorePageNumberAndPositionPresenterState): Int {
            // Equality is judged by hashCode alone, so consecutive states with the same hash are
            // treated as unchanged and are not emitted.
            return state.hashCode()
        }
    }
    companion object{
        var TAG = "ScorePageNumberAndPositionPresenter"
    }
    override val state: io.reactivex.Observable<ScorePageNumberAndPositionPresenterState> = store
        .fastStream
        .map (ScoreStateSelector)
        .distinctUntilChanged(StateHashMapper)
}
