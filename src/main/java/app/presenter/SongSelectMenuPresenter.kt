/*
 * Maps each AppState from the store to the side-list state of the song-select menu. The state
 * holds a localized title, the items from createItems, a Done button that switches to SongMain
 * mode and a search button that switches to SongSelectSearch mode. Whether the display is in
 * portrait orientation decides the flag on both buttons and on two flags of the list state.
 * Repeated states with an equal hash code are dropped.
 */
package app.presenter

import app.action2.IconButtonState
import images.ImageKey
import app.action2.MasterSideListState
import app.action2.SPAction
import app.action2.TextButtonState
import io.reactivex.functions.Function
import app.autofire.StateHolder
import app.autofire.changeMode
import app.dialog.TextFormatter
import app.model3.AppMode
import app.model3.SPOrientation
import app.state.AppState
import app.store.AppStore
import io.reactivex.Observable

class SongSelectMenuPresenter(
    store: AppStore,
    localize: TextFormatter
) : StateHolder {

    override val state: Observable<MasterSideListState> =
        store.stream
            .map(SongSelectStateMapper(localize))
            .distinctUntilChanged(SongSelectHashMapper)

    companion object {

        var presenterName: String = "SongSelectMenuPresenter"
    }

    class SongSelectStateMapper(
        private val localize: TextFormatter
    ) : Function<AppState, MasterSideListState> {

        override fun apply(appState: AppState): MasterSideListState {
            // Only OrientationPortrait counts as portrait; any other orientation value gives
            // false.
            val isPortrait = appState.device.display.orientation == SPOrientation.OrientationPortrait

            val title = localize.formatCaption("LSKey_UI_SongSelect_Title", appState)

            val items = createItems(appState, localize)

            // The button's action is built from SPAction.decoder and the target mode; the button
            // fires the mode change, not this mapper.
            val doneData = TextButtonState(
                localize.formatCaption("LSKey_UI_Done", appState),
                isPortrait,
                changeMode(SPAction.decoder, AppMode.SongMain)
            )

            val searchData = IconButtonState(
                ImageKey.IconSearch,
                isPortrait,
                changeMode(SPAction.decoder, AppMode.SongSelectSearch)
            )

            // isPortrait fills both flags that follow the items, and the last flag is always false
            // whatever the state.
            return MasterSideListState(title, items, isPortrait, isPortrait, searchData, doneData, false)
        }
    }

    object SongSelectHashMapper : Function<MasterSideListState, Int> {

        override fun apply(it: MasterSideListState): Int {
            // Serves as the key for distinctUntilChanged above, so a rebuilt state whose hash
            // matches the previous one is skipped.
            return it.hashCode()
        }
    }
}
