/*
 * Maps each store state to the master side list of the style settings. The list holds a localized
 * title, the StyleSettingItems tiles wrapped as icon-and-title content in their given order, and
 * app-bar flags derived from the display orientation.
 */
package app.settings2

import app.action2.MasterSideListState
import app.action2.MasterSideListTileState
import app.action2.SPAction
import app.action2.TextButtonState
import app.autofire.StateHolder
import app.autofire.modeEvent
import app.dialog.TextFormatter
import app.model3.AppMode
import app.model3.SPOrientation
import app.state.AppState
import app.store.AppStore

class StyleSettingMenuPresenter(
    store: AppStore,
    localize: TextFormatter
) : StateHolder {

    override val state: io.reactivex.Observable<MasterSideListState> = store.stream
        .map { appState ->

            val title: String = localize.formatCaption(key = "LSKey_UI_StyleSetting", appState = appState)
            val items = StyleSettingItems.createItems(appState, localize).map { item ->
                MasterSideListTileState(
                    content = MasterSideListTileState.Content.IconAndTitleContent(item)
                )
            }
            // The hamburger button shows only in portrait; landscape and any other orientation
            // hide it.
            val isPortrait = (appState.device.display.orientation == SPOrientation.OrientationPortrait)
            val doneButton = TextButtonState(
                title = localize.formatCaption("LSKey_UI_Done", appState), isEnabled = true,
                pressAction = SPAction.modeEvent(
                    mode = AppMode.StyleMain
                )
            )

            // The Done button is built and passed, but showAppBarRightTextButton is false here.
            // Consecutive states with equal hash codes are emitted only once by
            // distinctUntilChanged.
            MasterSideListState(

                title = title, tiles = items,
                showHamburgerButton = isPortrait,
                appBarRightTextButton = doneButton,
                showAppBarRightTextButton = false,

            )
        }
        .distinctUntilChanged { it.hashCode() }

    companion object {
        private var TAG = "StyleSettingMenuPresenter"
        fun getTag(): String {
            return TAG
        }
    }


}
