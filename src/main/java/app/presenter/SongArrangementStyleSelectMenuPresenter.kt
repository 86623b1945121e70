/*
 * Builds the side-list state for the arrangement style selection menu from the app store. Each
 * AppState emitted by the store goes through StateMapper, which fetches localized captions, builds
 * the tiles with buildMenuItems and wires a Done button and a search button to mode-change
 * actions. distinctUntilChanged then drops any result equal to the one before it, so unrelated
 * store changes do not re-emit the same menu.
 */
package app.presenter

import app.action2.DetailSideListState
import app.action2.IconButtonState
import images.ImageKey
import app.action2.SPAction
import app.action2.TextButtonState
import app.dialog.TextFormatter
import app.model3.AppMode
import app.autofire.StateHolder
import app.autofire.changeModeAction
import app.state.AppState
import app.store.AppStore

class SongArrangementStyleSelectMenuPresenter(
    store: AppStore,
    localize: TextFormatter
) : StateHolder {
    companion object {
        var TAG = "SongSettingArrangementStyleSelectMenuPresenter"
    }

    /**
     * Every store emission is rebuilt into list state; consecutive states are compared with
     * DetailSideListState's equality.
     */
    override val state: io.reactivex.Observable<DetailSideListState> =
        store.stream.map(StateMapper(localize)).distinctUntilChanged()

    class StateMapper(private val localize: TextFormatter) : io.reactivex.functions.Function<AppState, DetailSideListState> {
        override fun apply(appState: AppState): DetailSideListState {
            val header = localize.formatCaption("LSKey_UI_StyleSelect_Title", appState)
            val tiles = buildMenuItems(appState, localize)
            // SPAction's companion object is passed to changeModeAction for both button actions.
            val translations = SPAction.Companion

            // The Done button is always active and returns the app to AppMode.SongMain.
            val backButton = TextButtonState(
                caption = localize.formatCaption("LSKey_UI_Done", appState),
                active = true,
                pressAction = changeModeAction(translations, AppMode.SongMain)
            )
            // The search button switches to AppMode.StyleSelectSearch. hasSearchButton is set to
            // true below together with it, and the list is also given a scroll bar and a divider.
            val searchButton = IconButtonState(
                image = ImageKey.IconSearch,
                active = true,
                pressAction = changeModeAction(translations, AppMode.StyleSelectSearch)
            )
            return DetailSideListState(
                title = header,
                tiles = tiles,
                hasScrollBar = true,
                active = true,
                leftButton = backButton,
                hasDivider = true,
                rightButton = searchButton,
                hasSearchButton = true
            )
        }
    }

    class StateHashMapper : io.reactivex.functions.Function<DetailSideListState, Int> {
        override fun apply(it: DetailSideListState): Int {
            return it.hashCode()
        }
    }
}
