package app.presenter

import app.action2.PositionSliderAreaState
import app.autofire.StateHolder
import app.dialog.TextFormatter
import app.state.AppState
import app.store.AppStore
import app.rx.function.i_2
import ze.k_2

class PositionSliderAreaPresenter constructor(
    store: AppStore,
    localize: TextFormatter
) : StateHolder {

    /**
     * The slider state is rebuilt from each AppState through buildTimeItem, then hashed.
     */
    override val state: k_2<PositionSliderAreaState> = store
        .stream
        .x0(PositionSliderStateMapper)
        .X(PositionSliderHashMapper)

    object PositionSliderStateMapper : i_2<AppState, PositionSliderAreaState> {

        override fun apply(appState: AppState): PositionSliderAreaState {
            // Only AppState goes in, so the state depends on nothing else.
            return buildTimeItem(appState)
        }
    }

    object PositionSliderHashMapper : i_2<PositionSliderAreaState, Int> {

        override fun apply(state: PositionSliderAreaState): Int = state.hashCode()
    }

    companion object {
        var presenterName = "PositionSliderAreaPresenter"
    }
}
