/*
 * Produces a scrollable half pedal point side list from each store state, filling its tiles from
 * PitchOffsetItemListFactory. The result is exposed as this holder's state stream. Repeats are
 * filtered by plain equality of the list state rather than by comparing hash codes.
 */
package app.utility

import app.action2.DetailSideListState
import app.autofire.StateHolder
import app.dialog.TextFormatter
import app.state.AppState
import app.store.AppStore

class SimplePedalHalfPedalPointPresenter(
    store: AppStore,
    localize: TextFormatter
) : StateHolder {
    // Emits a new state only when it differs from the previous one.
    override val state = store.stream
        .map(SimplePedalHalfPedalPointStateMapper(localize))
        .distinctUntilChanged()

    class SimplePedalHalfPedalPointStateMapper(
        private val localize: TextFormatter
    ) : io.reactivex.functions.Function<AppState, DetailSideListState> {
        // The tiles come from the pitch bend range, so tapping one sends a pitch offset event for
        // its value.
        override fun apply(appState: AppState) = DetailSideListState(
            title = localize.formatCaption("LSKey_UI_HalfPedalPoint", appState),
            tiles = PitchOffsetItemListFactory.createItems(appState, localize),
            scrollable = true
        )
    }

    private object StateHashMapper : io.reactivex.functions.Function<DetailSideListState, Int> {
        override fun apply(t: DetailSideListState) = t.hashCode()
    }

    companion object {
        var presenterName = "UtilitySimplePedalHalfPedalPointPresenter"
    }
}
