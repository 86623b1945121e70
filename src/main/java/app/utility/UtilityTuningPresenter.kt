/*
 * Derives the side-list state for the tuning screen from the app store. Each AppState emitted by
 * the store is mapped to a DetailSideListState, with a localized title, tuning tiles, scrolling on
 * and the app-bar text button off. Results that repeat the previous one's hash code are dropped.
 */
package app.utility

import app.action2.DetailSideListState
import app.autofire.StateHolder
import app.dialog.TextFormatter
import app.state.AppState
import app.store.AppStore
import io.reactivex.functions.Function
import io.reactivex.Observable

class UtilityTuningPresenter(
    store: AppStore,
    localize: TextFormatter
) : StateHolder {

    override val state: Observable<DetailSideListState> = store
        .stream
        .map(ToUtilityTuningState(localize))
        .distinctUntilChanged(StateHashCode)

    /**
     * distinctUntilChanged compares these keys, so a new state whose hashCode matches the previous
     * one is treated as unchanged and is not emitted.
     */
    object StateHashCode : Function<DetailSideListState, Int> {
        override fun apply(t: DetailSideListState): Int = t.hashCode()
    }

    class ToUtilityTuningState(
        private val localize: TextFormatter
    ) : Function<AppState, DetailSideListState> {
        override fun apply(t: AppState): DetailSideListState =
            DetailSideListState(
                title = localize.formatCaption("LSKey_UI_Tuning", t),
                tiles = TuningMenus.getTuningItems(t, localize),
                scrollable = true,
                showAppBarRightTextButton = false
            )
    }

    companion object {
        @JvmStatic
        val TAG = "UtilityTuningPresenter"
    }
}
