/*
 * Builds the keyboard settings side list from each store snapshot: a localized caption, items from
 * UtilMenuItems.getItems and a true flag, re-emitted only when the hash changes.
 */
package app.utility

import app.action2.DetailSideListState
import app.autofire.StateHolder
import app.dialog.TextFormatter
import app.store.AppStore
import io.reactivex.Observable
import app.utility.UtilMenuItems.getItems as getKeyboardSettingItems

class KeyboardSettingPresenter(store: AppStore, localize: TextFormatter) : StateHolder {
    /**
     * The caption is resolved against each snapshot, because formatCaption receives the current
     * state as an argument.
     */
    override val state: Observable<DetailSideListState> = store.stream.map {
        DetailSideListState(
                localize.formatCaption("LSKey_UI_Keyboard", it),
                getKeyboardSettingItems(it, localize),
                true)
    }
        .distinctUntilChanged { it.hashCode() }

    companion object {
        val tag = "UtilityKeyboardSettingPresenter"
    }
}
