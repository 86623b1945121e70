/*
 * Produces the pedal depth side list state from each store snapshot, with a localized depth
 * caption and items from OffsetItemListFactory, emitted only when its hash changes.
 */
package app.utility

import app.action2.DetailSideListState
import app.autofire.StateHolder
import app.dialog.TextFormatter
import app.store.AppStore
import io.reactivex.Observable

class PedalDepthPresenter(store: AppStore, localize: TextFormatter) : StateHolder {
    override val state: Observable<DetailSideListState> = store.stream
        .map {
            DetailSideListState(
                localize.formatCaption("LSKey_UI_Depth", it),
                OffsetItemListFactory.createItems(it, localize),
                true
            )
        }
        .distinctUntilChanged { it.hashCode() }

    companion object {
        val tag = "UtilityPedalDepthPresenter"
    }
}
