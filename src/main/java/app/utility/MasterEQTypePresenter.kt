/*
 * Maps every store state to the master EQ detail list, with a localized caption over ToneItems
 * tiles and scrolling turned off. The list is emitted only when its hash differs from the last
 * emitted one.
 */
package app.utility

import app.action2.DetailSideListState
import app.autofire.StateHolder
import app.dialog.TextFormatter
import app.state.AppState
import app.store.AppStore

class MasterEQTypePresenter(store: AppStore, localize: TextFormatter): StateHolder {

    companion object {
        var presenterName = "UtilityMasterEQTypePresenter"
            private set
    }

    class MasterEQStateMapper(
            private val localize: TextFormatter
    ): io.reactivex.functions.Function<AppState, DetailSideListState> {
        override fun apply(it: AppState): DetailSideListState {
            return DetailSideListState(
                    title = localize.formatCaption("LSKey_UI_MasterEQ", it),
                    tiles = ToneItems.toneItems(it, localize),
                    scrollable = false
            )
        }
    }

    /**
     * This is the key for distinctUntilChanged: consecutive lists with the same hash count as
     * unchanged.
     */
    object MasterEQHashMapper: io.reactivex.functions.Function<DetailSideListState, Int> {
        override fun apply(it: DetailSideListState) = it.hashCode()
    }

    override val state = store.stream
            .map(MasterEQStateMapper(localize))
            .distinctUntilChanged(MasterEQHashMapper)
}
