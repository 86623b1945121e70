/*
 * Turns each store state into a scrollable half pedal point side list whose tiles come from
 * loadBands, and exposes it as this holder's state stream. The title caption key is formatted
 * against the current app state, and results with an unchanged hash are not pushed to subscribers
 * again.
 */
package app.utility

import app.action2.DetailSideListState
import app.autofire.StateHolder
import app.dialog.TextFormatter
import app.state.AppState
import app.store.AppStore

class PedalHalfPedalPointPresenter(store: AppStore, localize: TextFormatter) : StateHolder {
    // Emits a new state only when its hash code changes.
    override val state = store.stream
        .map(PedalHalfPedalPointStateMapper(localize))
        .distinctUntilChanged(StateHashMapper)

    class PedalHalfPedalPointStateMapper(
        private val localize: TextFormatter
    ) : io.reactivex.functions.Function<AppState, DetailSideListState> {
        // Called for every store emission, so loadBands runs again even when the pedal settings
        // have not changed.
        override fun apply(appState: AppState) = DetailSideListState(
            title = localize.formatCaption("LSKey_UI_HalfPedalPoint", appState),
            tiles = loadBands(appState, localize),
            scrollable = true
        )
    }

    private object StateHashMapper : io.reactivex.functions.Function<DetailSideListState, Int> {
        override fun apply(t: DetailSideListState): Int = t.hashCode()
    }

    companion object {
        var presenterName = "UtilityPedalHalfPedalPointPresenter"
    }
}
