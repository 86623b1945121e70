/*
 * Builds the auto-start side list from each app state. It sets a localized title, the tiles from
 * autoStartTiles, dividers above and below, and a Done button that switches to DemoMain mode.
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

class DemoSettingAutoStartPresenter(store: AppStore, localize: TextFormatter) : StateHolder {

    companion object {
        var TAG = "DemoSettingAutoStartPresenter"
    }

    /**
     * A new list is built on every store emission. Emissions whose state has the same hash as the
     * previous one are dropped.
     */
    override val state: io.reactivex.Observable<DetailSideListState> = store.stream
        .map { appState ->
            DetailSideListState(
                title = localize.formatCaption("LSKey_UI_AutoStart", appState),
                items = autoStartTiles(appState, localize),
                showTopDivider = true,
                showBottomDivider = true,
                bottomButton = TextButtonState(
                    localize.formatCaption("LSKey_UI_Done", appState),
                    true,
                    SPAction.modeAction(AppMode.DemoMain)
                )
            )
        }
        .distinctUntilChanged { it.hashCode() }
}
