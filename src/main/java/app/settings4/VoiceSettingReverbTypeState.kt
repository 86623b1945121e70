/*
 * Derives the reverb type screen from the app store. Each emitted app state becomes a side list
 * with a localized title, a done button and the reverb tiles from buildVoiceItems. The result is
 * exposed as the StateHolder's state stream.
 */
package app.settings4

import app.action2.DetailSideListState
import app.action2.SPAction
import app.action2.TextButtonState
import app.autofire.StateHolder
import app.autofire.modeAction
import app.dialog.TextFormatter
import app.model3.AppMode
import app.store.AppStore

class VoiceSettingReverbTypeState(
    store: AppStore,
    localize: TextFormatter
) : StateHolder {

    companion object {
        var tag = "VoiceSettingReverbTypePresenter"
            private set
    }

    /**
     * A result with the same hash code as the one before it is dropped, so store updates that
     * leave this screen unchanged emit nothing.
     */
    override val state: io.reactivex.Observable<DetailSideListState> = store.stream
        .map { appState ->
            val titleText = localize.formatCaption(
                "LSKey_UI_Mixer_Label_Reverb", appState)
            // Pressing done sends a mode action that returns to AppMode.VoiceMain.
            val doneButtonState = TextButtonState(
                title = localize.formatCaption("LSKey_UI_Done", appState),
                isEnabled = true,
                pressAction = SPAction.modeAction(AppMode.VoiceMain))
            val listTileStateList = buildVoiceItems(appState, localize)

            DetailSideListState(
                title = titleText,
                tiles = listTileStateList,
                appBarRightTextButton = doneButtonState)
        }
        .distinctUntilChanged { it.hashCode() }

}
