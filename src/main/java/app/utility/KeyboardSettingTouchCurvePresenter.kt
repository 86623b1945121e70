/*
 * Maps each app state from the store to a scrollable side-list state and exposes the result as
 * this holder's state stream. The title is the localized touch curve caption, and the tiles come
 * from InputSourceItems. App states that produce a list with the same hash are not sent again.
 */
package app.utility

import app.action2.DetailSideListState
import app.autofire.StateHolder
import app.dialog.TextFormatter
import app.state.AppState
import app.store.AppStore

class KeyboardSettingTouchCurvePresenter(
    store: AppStore,
    localize: TextFormatter
) : StateHolder {
    // Emits a new state only when its hash code changes.
    override val state = store.stream
        .map(KeyboardSettingTouchCurveStateMapper(localize))
        .distinctUntilChanged(StateHashMapper)

    class KeyboardSettingTouchCurveStateMapper(
        private val localize: TextFormatter
    ) : io.reactivex.functions.Function<AppState, DetailSideListState> {
        // The whole list is rebuilt on every store emission, and the formatter also receives the
        // app state when it formats the title.
        override fun apply(appState: AppState) = DetailSideListState(
            title = localize.formatCaption("LSKey_UI_TouchCurve", appState),
            tiles = InputSourceItems.items(appState, localize),
            scrollable = true
        )
    }

    private object StateHashMapper : io.reactivex.functions.Function<DetailSideListState, Int> {
        override fun apply(t: DetailSideListState) = t.hashCode()
    }

    companion object {
        var presenterName = "UtilityKeyboardSettingTouchCurvePresenter"
    }
}
