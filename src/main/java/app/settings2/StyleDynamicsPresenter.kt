/*
 * Builds the dynamics-control side list from app state. Every store emission becomes a scrollable
 * DetailSideListState with a localized title, tiles from KeySettingsItems, and a Done button that
 * switches to StyleMain mode.
 */
package app.settings2

import app.dialog.TextFormatter
import app.store.AppStore
import app.autofire.StateHolder
import app.autofire.changeMode
import app.model3.AppMode
import app.action2.DetailSideListState
import app.action2.SPAction
import app.action2.TextButtonState
import io.reactivex.Observable

class StyleDynamicsPresenter(
    store: AppStore, localize: TextFormatter
) : StateHolder {
    companion object {
        var TAG = "StyleSettingStyleDynamicsControlPresenter"

    }
    /**
     * Derived directly from store.stream, so the whole state, tiles included, is rebuilt on every
     * store emission before duplicates are dropped.
     */
    override val state: Observable<DetailSideListState> =
        store.stream.map {
            // formatCaption and getKeyItems both receive the current store state, so captions and
            // tiles follow its changes.
            DetailSideListState(
                title = localize.formatCaption("LSKey_UI_DynamicsControl", it),
                tiles = KeySettingsItems.getKeyItems(it, localize),
                scrollable = true,
                showAppBarRightIconButton = true,
                appBarRightTextButton = TextButtonState(
                    caption = localize.formatCaption("LSKey_UI_Done", it),
                    enabled = true,
                    action = SPAction.changeMode(
                        AppMode.StyleMain
                    )
                ), useMasterBackgroundColor = false
            )
        }.distinctUntilChanged { it -> it.hashCode() } // only emit when the built state's hash changes
}
