/*
 * Builds the utility master-list view state from the app store. Each AppState from store.stream
 * becomes a MasterSideListState made of a localized caption and one tile per item from
 * SettingsMenuBuilder, kept in builder order. Consecutive states are compared through
 * MenuStateHashMapper, so a state is dropped whenever its hashCode equals the previous state's.
 */
package app.utility

import app.action2.IconAndTitleTileState as DataMenu
import app.action2.MasterSideListState
import app.action2.MasterSideListTileState
import app.autofire.StateHolder
import app.dialog.TextFormatter
import app.state.AppState
import app.store.AppStore

class UtilityMenuPresenter(store: AppStore, localize: TextFormatter) : StateHolder {
    companion object { var TAG = "UtilityMenuPresenter" }
    override val state: io.reactivex.Observable<MasterSideListState>

    init {
        state = store
                .stream
                .map(MenuStateMapper(localize))
                .distinctUntilChanged(MenuStateHashMapper)
    }

    private class MenuStateMapper(private val localize: TextFormatter) : io.reactivex.functions.Function<AppState, MasterSideListState> {
        @Throws(Exception::class)
        override fun apply(appState: AppState): MasterSideListState {
            val title     : String             = localize.formatCaption("LSKey_UI_Utility", appState)
            val stateItems: Iterable<DataMenu> = SettingsMenuBuilder.buildMenuItems(state = appState, formatter = localize)
            val listItems : MutableList<MasterSideListTileState> = mutableListOf()
            // Wraps each DataMenu item as IconAndTitleContent; an empty builder result yields a
            // list with the title and no tiles.
            stateItems.forEach { item ->
                val tileState = MasterSideListTileState(content = MasterSideListTileState.Content.IconAndTitleContent(item))
                listItems += tileState
            }
            return MasterSideListState(title = title, tiles = listItems, false)
        }
    }

    private object MenuStateHashMapper : io.reactivex.functions.Function<MasterSideListState, Int> {
        @Throws(Exception::class)
        override fun apply(it: MasterSideListState): Int {
            return it.hashCode()
        }

    }

}
