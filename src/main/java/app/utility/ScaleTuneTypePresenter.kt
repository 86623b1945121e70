/*
 * Derives the scale tune type side list from each store snapshot, pairing a localized type caption
 * with TypeMenuItems.getItems entries, and passes it on only when the hash differs from the last
 * one.
 */
package app.utility

import app.action2.DetailSideListState
import app.autofire.StateHolder
import app.dialog.TextFormatter
import app.store.AppStore
import io.reactivex.Observable
import app.utility.TypeMenuItems.getItems

class ScaleTuneTypePresenter(store: AppStore, localize: TextFormatter) : StateHolder {
    override val state: Observable<DetailSideListState> = store.stream
        .map {
            DetailSideListState(
                localize.formatCaption("LSKey_UI_Type", it),
                getItems(it, localize),
                true
            )
        }
        .distinctUntilChanged { it.hashCode() }

    companion object {
        val tag = "UtilityScaleTuneTypePresenter"
    }
}
