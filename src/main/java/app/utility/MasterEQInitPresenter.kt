/*
 * Maps each app state from the store stream to a localized confirm dialog, whose title and message
 * come from the formatter and whose two enabled buttons carry the back and confirm actions.
 */
package app.utility

import app.action2.ActionType
import app.action2.SPAction
import app.action2.TextButtonState
import app.action2.TextDialogState
import app.autofire.StateHolder
import app.dialog.TextFormatter
import app.store.AppStore
import io.reactivex.Observable

/**
 * The confirm dialog before the master EQ is initialized: cancel goes back, OK confirms
 * the message. An
 * unchanged dialog is not re-sent.
 */
class MasterEQInitPresenter(
    coreFc: AppStore,
    store: TextFormatter
) : StateHolder {
    /**
     * Recomputed on every store emission, and distinctUntilChanged compares only the hash codes of
     * consecutive dialogs, so a dialog goes out only when its hash differs from the previous
     * one's.
     */
    override val state: Observable<TextDialogState> =
        coreFc.stream
            .map { appState ->
                TextDialogState(
                    label = store.formatCaption("LSKey_UI_MasterEQ", appState),
                    text = store.formatCaption("LSKey_Msg_InitializeConfirm", appState),
                    buttons = listOf(
                        TextButtonState(store.formatCaption("LSKey_UI_Cancel", appState), true, SPAction(ActionType.BackAppMode)),
                        TextButtonState(store.formatCaption("LSKey_UI_OK", appState), true, SPAction(ActionType.ConfirmMessage))
                    )
                )
            }
            .distinctUntilChanged { it -> it.hashCode() }
}
