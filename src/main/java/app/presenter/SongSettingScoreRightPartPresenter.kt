/*
 * Maps each app state from the store's stream to a side list state for the right part channel
 * setting. The list has a localized title, tiles that AlternateOptionMenuItems builds from the
 * same state and formatter, and an app bar text button on the right that is always enabled. That
 * button's press action changes the app mode.
 */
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
 * The score's right part channel: the channels of the alternate option selection
 * (AlternateOptionMenuItems), beside the left part's ScoreLeftPartChannelSettingPresenter; Done
 * returns to the score setting.
 */
class SongSettingScoreRightPartPresenter(
    coreFc: AppStore,
    store: TextFormatter
) : StateHolder {
    /**
     * A state whose hash code matches the previous one's is dropped, so an unchanged list is not
     * sent again to the front end.
     */
    override val state: Observable<DetailSideListState> =
        coreFc.stream
            .map { appState ->
                DetailSideListState(
                    title = store.formatCaption("LSKey_UI_Song_Setting_Playback_MidiRightPart", appState),
                    tiles = AlternateOptionMenuItems.createAlternateOptionItems(appState, store),
                    showAppBarRightTextButton = true,
                    appBarRightTextButton = TextButtonState(
                        title = store.formatCaption("LSKey_UI_Done", appState),
                        isEnabled = true,
                        pressAction = SPAction.changeAppMode(AppMode.SongSettingScore)
                    )
                )
            }
            .distinctUntilChanged { it -> it.hashCode() }
}
