/*
 * Turns every store state into a transpose side-list state and exposes the result as this holder's
 * state stream. Each state has a localized title, tiles built by TransposeMenus and scrolling
 * enabled. Consecutive results are compared by hash code, so an unchanged menu does not cause a
 * redundant emission.
 */
package app.utility

import app.action2.DetailSideListState
import app.autofire.StateHolder
import app.dialog.TextFormatter
import app.state.AppState
import app.store.AppStore
import io.reactivex.functions.Function

class TransposePresenter2(
    store: AppStore,
    localize: TextFormatter,
) : StateHolder {

    // Emits a new state only when its hash code changes
    override val state =
        store
            .stream
            .map(TransposeStateMapper(localize))
            .distinctUntilChanged(HashCodeMapper)

    companion object {

        val TAG = "UtilityTransposePresenter"
    }

    private class TransposeStateMapper(
        private val localize: TextFormatter,
    ) : Function<AppState, DetailSideListState> {

        /**
         * Rebuilds the whole list for every incoming AppState. The title is formatted against the
         * same state.
         */
        override fun apply(t: AppState): DetailSideListState =
            DetailSideListState(
                title = localize.formatCaption("LSKey_UI_Transpose", t),
                tiles = TransposeMenus.getTransposeItems(t, localize),
                scrollable = true,
            )
    }

    /**
     * Consecutive states with equal hash codes count as unchanged, so the second one is dropped.
     */
    private object HashCodeMapper : Function<DetailSideListState, Int> {
        override fun apply(t: DetailSideListState): Int = t.hashCode()
    }
}
