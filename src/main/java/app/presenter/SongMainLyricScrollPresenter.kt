package app.presenter

import app.action2.SongMainLyricScrollState
import app.autofire.StateHolder
import io.reactivex.functions.Function
import app.state.AppState
import app.store.AppStore
import io.reactivex.Observable

class SongMainLyricScrollPresenter(
        store: AppStore
) : StateHolder {

    override val state: Observable<SongMainLyricScrollState>

    companion object {
        val presenterName = "SongMainLyricScrollPresenter"
    }

    init {
        // Only emit when the mapped state's hash code changes
        state = store.stream
                .map(LyricStateMapper)
                .distinctUntilChanged(StateHashMapper)
    }

    private object LyricStateMapper : Function<AppState, SongMainLyricScrollState> {
        override fun apply(appState: AppState): SongMainLyricScrollState {
            // ChannelMapper.map does all the field selection; this object only adapts it to Function.
            return StatusBarFactory.buildStatusBarItem(appState)
        }
    }

    private object StateHashMapper : Function<SongMainLyricScrollState, Int> {

        /**
         * This is the change key for the stream above, so two different states with the same
         * hashCode count as unchanged.
         */
        override fun apply(state: SongMainLyricScrollState): Int {
            return state.hashCode()
        }
    }
}
