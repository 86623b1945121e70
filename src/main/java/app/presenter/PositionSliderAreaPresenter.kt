/*
 * Derives the position-slider state from every AppState the store emits, using buildTimeItem. A
 * state is passed on only when its hash code differs from the previously emitted one.
 */
package app.presenter

import app.action2.PositionSliderAreaState
import app.autofire.StateHolder
import app.dialog.TextFormatter
import app.state.AppState
import app.store.AppStore
import app.presenter.PlaybackTimeItems.buildTimeItem
import io.reactivex.functions.Function
import io.reactivex.Observable

class PositionSliderAreaPresenter constructor(
    store: AppStore,
    localize: TextFormatter
) : StateHolder {

    override val state: Observable<PositionSliderAreaState> = store
        .stream
        .map(PositionSliderStateMapper)
        .distinctUntilChanged(PositionSliderHashMapper)

    object PositionSliderStateMapper : Function<AppState, PositionSliderAreaState> {

        override fun apply(appState: AppState): PositionSliderAreaState {
            return buildTimeItem(appState)
        }
    }

    object PositionSliderHashMapper : Function<PositionSliderAreaState, Int> {

        /**
         * distinctUntilChanged compares these keys, so two consecutive states with equal hash
         * codes count as unchanged and the second is dropped even if their contents differ.
         */
        override fun apply(state: PositionSliderAreaState): Int = state.hashCode()
    }

    companion object {
        var presenterName = "PositionSliderAreaPresenter"
    }
}
