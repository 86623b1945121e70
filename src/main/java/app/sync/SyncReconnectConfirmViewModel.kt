/*
 * Each app state emitted by the store is mapped to the confirm-reconnect dialog's content: a
 * localized title, a localized question and default buttons, all built from that state.
 */
package app.sync

import app.action2.TextDialogState
import app.autofire.StateHolder
import app.dialog.TextFormatter
import app.store.AppStore
import io.reactivex.Observable

/**
 * ViewModel диалога
 */
class SyncReconnectConfirmViewModel(
    store: AppStore,
    localize: TextFormatter
) : StateHolder {

    companion object {
        var TAG = "SyncReconnectConfirmPresenter"
    }

    /**
     * Consecutive states with the same hashCode are dropped, so store changes that leave the
     * dialog's hash unchanged do not re-emit.
     */
    override val state: Observable<TextDialogState> =
        store.stream
            .map { appState ->
                TextDialogState(
                    label = localize.formatCaption("LSKey_UI_Confirm", appState),
                    text = localize.formatCaption("LSKey_Msg_DoYouWantToReconnectToInstrument", appState),
                    buttons = DialogButtons.buildDefaultButtons(appState, localize)
                )
            }.distinctUntilChanged { it.hashCode() }
}
