package piano.settings

import app.action2.DetailSideListState
import app.autofire.StateHolder
import app.dialog.TextFormatter
import app.state.AppState
import app.store.AppStore

/**
 * The piano setting screen of the half-pedal point: its slider and explanation tiles
 * (PianoHalfPedalItems) under the title of the menu item that opens it.
 */
class HalfPedalPointPresenter(
    store: AppStore,
    localize: TextFormatter
) : StateHolder {
    // Emits a new state only when its hash code changes.
    override val state = store.stream
        .map(HalfPedalPointStateMapper(localize))
        .distinctUntilChanged(StateHashMapper)

    class HalfPedalPointStateMapper(
        private val localize: TextFormatter
    ) : io.reactivex.functions.Function<AppState, DetailSideListState> {
        override fun apply(appState: AppState) = DetailSideListState(
            title = localize.formatCaption("LSKey_UI_HalfPedalPoint", appState),
            tiles = PianoHalfPedalItems.items(appState, localize),
            scrollable = true
        )
    }

    private object StateHashMapper : io.reactivex.functions.Function<DetailSideListState, Int> {
        override fun apply(t: DetailSideListState) = t.hashCode()
    }
}
