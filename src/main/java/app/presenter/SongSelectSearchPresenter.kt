/*
 * Maps each AppState from the store to the state of the song search screen. A new state is emitted
 * only when its hash changes. SearchStateBuilder reads localized captions, the search text and the
 * player bar state. The search text decides whether the list is visible, which parameter the Done
 * action carries, and the state key.
 */
package app.presenter

import app.action2.ActionType
import app.action2.SPAction
import app.action2.SearchViewState
import app.action2.SongSelectPlayerBarState
import app.action2.TextButtonState
import app.action2.TextFieldState
import app.autofire.StateHolder
import app.autofire.createAction
import app.autofire.createBooleanAction
import app.dialog.TextFormatter
import app.model3.AppMode
import app.state.AppState
import app.store.AppStore
import app.usecase3.SongProvider

class SongSelectSearchPresenter(
    store: AppStore,
    localize: TextFormatter,
    songPlayModeAvailability: SongProvider
) :
    StateHolder {

    companion object {
        var TAG = "SongSelectSearchPresenter"
    }

    /**
     * SearchStateBuilder runs once per store emission, using the formatter and song provider
     * passed in at construction.
     */
    override val state = store.stream.map(SearchStateBuilder(localize, songPlayModeAvailability))
        .distinctUntilChanged(SearchStateHashMapper)

    /**
     * Builds SearchViewState from AppState
     */
    private class SearchStateBuilder(
        val textFormatter: TextFormatter,
        val songPlayModeAvailability: SongProvider
    ) : io.reactivex.functions.Function<AppState, SearchViewState> {

        // Builds the whole state afresh each time. The close action targets
        // AppMode.SongSelectDetail, the list selection always starts at index 0, and the list
        // tiles come from trackItems with the same formatter.
        override fun apply(appState: AppState): SearchViewState {
            return SearchViewState(
                closeAction = SPAction.createAction(
                    actionParam = AppMode.SongSelectDetail
                ),
                textFieldState = TextFieldState(
                    hintText = textFormatter.formatCaption(
                        key = "LSKey_UI_Search",
                        appState = appState
                    ),
                    actionType = ActionType.ActionTypeSongSelectSearchInputText
                ),
                doneButton = TextButtonState(
                    title = textFormatter.formatCaption(
                        key = "LSKey_UI_Done",
                        appState = appState
                    ),
                    isEnabled = true,
                    pressAction = if (appState.song.searchText == "") {
                        // Reached only when searchText is empty: the list is hidden and Done
                        // carries true. Text such as "ab" takes the else branch, so Done carries
                        // false and the list is shown.
                        SPAction.createBooleanAction(
                            boolParam = true
                        )
                    } else {
                        SPAction.createBooleanAction(
                            boolParam = false
                        )
                    }
                ),
                listViewIsVisible = appState.song.searchText != "",
                listTiles = trackItems(appState, textFormatter),
                selectedListIndex = 0,
                key = appState.song.searchText,
                playerState = SongSelectPlayerBarState.buildSettingsState(appState, songPlayModeAvailability)
            )
        }
    }

    // Key for distinctUntilChanged: a new state is emitted only when its hash changes.
    private object SearchStateHashMapper : io.reactivex.functions.Function<SearchViewState, Int> {
        override fun apply(it: SearchViewState): Int {
            return it.hashCode()
        }
    }
}
