/*
 * Builds the demo settings side list from each app state. It has a localized title, the tiles from
 * settingTiles, both dividers and a Done button that returns to DemoMain mode. The final
 * positional argument is fixed at false.
 */
package app.demo

import app.action2.DetailSideListState
import app.action2.SPAction
import app.action2.TextButtonState
import app.autofire.StateHolder
import app.autofire.modeAction
import app.dialog.TextFormatter
import app.model3.AppMode
import app.store.AppStore

class DemoSettingPresenter(store: AppStore, localize: TextFormatter) : StateHolder {

    companion object {
        var TAG = "DemoSettingPresenter"
    }

    /**
     * Each store emission is mapped into a new list state. An emission is suppressed when its
     * hashCode matches the previous one.
     */
    override val state: io.reactivex.Observable<DetailSideListState> = store.stream
        .map { appState ->
            DetailSideListState(
                title = localize.formatCaption("LSKey_UI_DemoSetting", appState),
                items = settingTiles(appState, localize),
                showTopDivider = true,
                showBottomDivider = true,
                bottomButton = TextButtonState(
                    localize.formatCaption("LSKey_UI_Done", appState),
                    true,
                    SPAction.modeAction(AppMode.DemoMain)
                ),
                false
            )
        }
        .distinctUntilChanged { it.hashCode() }
}
