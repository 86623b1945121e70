/*
 * Maps each store state to the pedal range detail list, with a localized caption over tiles from
 * RangeUtils.buildItemList. The list is republished only when its hash changes.
 */
package app.utility

import app.action2.DetailSideListState
import app.autofire.StateHolder
import app.dialog.TextFormatter
import app.state.AppState
import app.store.AppStore

class RangePresenter(store: AppStore, localize: TextFormatter): StateHolder {

    companion object {
        var presenterName = "UtilityPedalRangePresenter"
            private set
    }

    class RangeStateMapper(
            private val localize: TextFormatter
    ): io.reactivex.functions.Function<AppState, DetailSideListState> {
        override fun apply(it: AppState): DetailSideListState {
            return DetailSideListState(
                    title = localize.formatCaption("LSKey_UI_Range", it),
                    tiles = RangeUtils.buildItemList(it, localize),
            )
        }
    }

    /**
     * This is the key for distinctUntilChanged: a list whose hash matches the previous one's is
     * dropped before reaching subscribers.
     */
    object RangeStateHashMapper: io.reactivex.functions.Function<DetailSideListState, Int> {
        override fun apply(it: DetailSideListState) = it.hashCode()
    }

    override val state = store.stream
            .map(RangeStateMapper(localize))
            .distinctUntilChanged(RangeStateHashMapper)
}
