/*
 * Turns every AppState from the store into the side-list state of the fingering screen. That state
 * holds a localized title, the chord tiles built by ChordSettingsItems.buildChordItems, and a Done
 * button that sends a mode event for AppMode.StyleMain.
 */
package app.settings2

import app.action2.DetailSideListState
import app.action2.SPAction
import app.action2.TextButtonState
import app.autofire.StateHolder
import app.autofire.modeEvent
import app.dialog.TextFormatter
import app.model3.AppMode
import app.state.AppState
import app.store.AppStore

class StyleSettingFingeringPresenter(
    store: AppStore,
    localize: TextFormatter
) : StateHolder {
    override val state = store.stream
        .map { appState ->
            val title = localize.formatCaption("LSKey_UI_Fingering", appState)

            val doneButton = TextButtonState(
                title = localize.formatCaption("LSKey_UI_Done", appState), isEnabled = true,
                pressAction = SPAction.modeEvent(
                    mode = AppMode.StyleMain
                )
            )

            val items = ChordSettingsItems.buildChordItems(appState, localize)
            // distinctUntilChanged below compares hash codes only, so a state whose hash equals
            // the previous one is not emitted again, even if its tiles differ.
            DetailSideListState(
                title = title,
                tiles = items,
                scrollable = true,
                showAppBarRightIconButton = true,
                appBarRightTextButton = doneButton,
                useMasterBackgroundColor = false
            )
        }
        .distinctUntilChanged { it.hashCode() }

    companion object {
        private var TAG = "StyleSettingFingeringPresenter"
        fun getTag(): String {
            return TAG
        }
    }
}
