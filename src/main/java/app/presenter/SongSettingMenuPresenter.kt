package app.presenter

import app.action2.DetailSideListState
import app.action2.SPAction
import app.action2.TextButtonState
import app.autofire.StateHolder
import app.autofire.changeAppMode
import app.dialog.TextFormatter
import app.model3.AppMode
import app.store.AppStore
import io.reactivex.Observable

/**
 * The song setting menu: the score view items that SongSettingMenuItems builds (chord or lyric
 * items, by the session mode); Done returns to the song's main screen.
 */
class SongSettingMenuPresenter(
    coreFc: AppStore,
    store: TextFormatter
) : StateHolder {
    override val state: Observable<DetailSideListState> =
        coreFc.stream
            .map { appState ->
                DetailSideListState(
                    title = store.formatCaption("LSKey_UI_Score", appState),
                    tiles = SongSettingMenuItems.createSongSettingItems(appState, store),
                    showAppBarRightTextButton = true,
                    appBarRightTextButton = TextButtonState(
                        title = store.formatCaption("LSKey_UI_Done", appState),
                        isEnabled = true,
                        pressAction = SPAction.changeAppMode(AppMode.SongMain)
                    )
                )
            }
            .distinctUntilChanged { it -> it.hashCode() }
}
