/*
 * Turns each app state into a confirmation dialog about a conflicting file name, with a localized
 * title and message and buttons from createButtons. A new dialog state is emitted only when its
 * hash code differs from the last one.
 */
package app.presenter

import app.action2.TextDialogState
import app.autofire.StateHolder
import app.dialog.TextFormatter
import app.store.AppStore

class SongSelectUserSongOverwriteConfirmPresenter(
    store: AppStore,
    localize: TextFormatter
) : StateHolder {
    override val state =
        store.stream
            .map { appState ->
                TextDialogState(
                    label = localize.formatCaption("LSKey_UI_Confirm", appState),
                    text = localize.formatCaption("LSKey_Msg_ConflictFileName", appState),
                    buttons = createButtons(appState, localize)
                )
            }.distinctUntilChanged { it.hashCode() }

    companion object {
        var screenName = "SongSelectUserSongOverwriteConfirmPresenter"
    }
}
