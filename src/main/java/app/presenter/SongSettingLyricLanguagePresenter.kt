/*
 * Presents the lyric language setting as a scrollable side list: each app state becomes a
 * DetailSideListState whose tiles come from lyricLanguageSettings, with a localized title and a
 * Done text button in the app bar. Consecutive states with equal hash codes are dropped.
 */
package app.presenter

import app.action2.DetailSideListState
import app.action2.SPAction
import app.action2.TextButtonState
import app.presenter.LyricLanguageItems.lyricLanguageSettings
import app.autofire.StateHolder
import app.autofire.changeModeAction
import app.dialog.TextFormatter
import app.model3.AppMode
import app.store.AppStore

class SongSettingLyricLanguagePresenter(
    store: AppStore,
    localize: TextFormatter
) : StateHolder {
    override val state =
        store.stream
            .map { appState ->
                val caption =
                    localize.formatCaption("LSKey_UI_Song_Setting_Lyric_Language", appState)
                val lyricLanguageItems =
                    lyricLanguageSettings(appState, localize)
                // Done is always enabled and carries only a change to SongMain mode; the app bar
                // shows this text button and hides its icon button.
                val completebutton = TextButtonState(
                    title = localize.formatCaption("LSKey_UI_Done", appState),
                    isEnabled = true,
                    pressAction = changeModeAction(SPAction.decoder, AppMode.SongMain)
                )

                DetailSideListState(
                    title = caption,
                    tiles = lyricLanguageItems,
                    scrollable = true,
                    showAppBarRightTextButton = true,
                    appBarRightTextButton = completebutton,
                    showAppBarRightIconButton = false
                )
            }.distinctUntilChanged { it.hashCode() }

    companion object {
        var screenName = "SongSettingLyricLanguagePresenter"
    }
}
