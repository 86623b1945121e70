/*
 * Exposes the item stream that KeyboardItemFactory.createItemsFlow builds from the store and text
 * formatter as its state.
 */
package app.utility

import app.autofire.StateHolder
import app.dialog.TextFormatter
import app.store.AppStore

class UtilityPedalSettingPresenter(store: AppStore, localize: TextFormatter) :
        StateHolder
{

    override val state = KeyboardItemFactory.createItemsFlow(store, localize);

    companion object {

        var presenterName = "UtilityPedalSettingPresenter"
    }
}
