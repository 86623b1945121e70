/*
 * Maps each store snapshot to the mic settings side list, built from a localized caption and
 * VocalMenuItems.items, dropping emissions whose hash matches the previous list state.
 */
package app.utility

import app.action2.DetailSideListState
import app.autofire.StateHolder
import app.dialog.TextFormatter
import app.store.AppStore
import io.reactivex.Observable
import app.utility.VocalMenuItems.items

class MicPresenter(store: AppStore, localize: TextFormatter) : StateHolder {
    override val state: Observable<DetailSideListState> = store.stream
        .map {
            DetailSideListState(
                localize.formatCaption("LSKey_UI_Mic_Setting", it),
                items(it, localize),
                true
            )
        }
        .distinctUntilChanged { it.hashCode() }

    companion object {
        val tag = "UtilityMicPresenter"
    }
}
