/*
 * Builds the brilliance side-list view state from the app store. Each AppState emitted by
 * store.stream is mapped to a DetailSideListState holding a localized caption and the tone menu
 * items. distinctUntilChanged with no selector drops any state equal to the previous one, so
 * observers see only real changes.
 */
package app.utility

import app.action2.DetailSideListState
import app.autofire.StateHolder
import app.dialog.TextFormatter
import app.state.AppState
import app.store.AppStore

class UtilityBrilliancePresenter(store: AppStore, localize: TextFormatter) : StateHolder {
    companion object { var TAG = "UtilityBrilliancePresenter" }
    override val state: io.reactivex.Observable<DetailSideListState>

    init {
        state = store
                .stream
                .map(BrillianceStateMapper(localize))
                .distinctUntilChanged()
    }

    private class BrillianceStateMapper(private val localize: TextFormatter) : io.reactivex.functions.Function<AppState, DetailSideListState> {
        @Throws(Exception::class)
        override fun apply(appState: AppState): DetailSideListState {
            // The caption is recomputed from the current AppState on every emission, so a change
            // that only affects the text still yields a new state.
            val title = localize.formatCaption("LSKey_UI_Brilliance", appState)
            val items = ToneMenuItems.getItems(appState, localize)
            return DetailSideListState(
                    title           = title,
                    tiles           = items,
            )
        }
    }

    private object BrillianceStateHashMapper : io.reactivex.functions.Function<DetailSideListState, Int> {
        @Throws(Exception::class)
        override fun apply(it: DetailSideListState): Int {
            return it.hashCode()
        }

    }
}
