package app.presenter

import app.action2.DetailSideListState
import app.action2.SPAction
import app.action2.TextButtonState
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
                // Done only switches back to SongMain mode. It carries no lyric-language value, so
                // the list items from lyricLanguageSettings hold the choices themselves.
                val completebutton = TextButtonState(
                    label = localize.formatCaption("LSKey_UI_Done", appState),
                    key = true,
                    pressAction = changeModeAction(SPAction.decoder, AppMode.SongMain)
                )

                DetailSideListState(
                    title = caption,
                    tiles = lyricLanguageItems,
                    extra = true,
                    completion = true,
                    completeButton = completebutton,
                    showPagerButton = false
                )
            }.distinctUntilChanged { it.hashCode() }

    companion object {
        var screenName = "SongSettingLyricLanguagePresenter"
    }
}
