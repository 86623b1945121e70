/*
 * Builds the delete-confirmation dialog from the app store. Each AppState becomes a
 * TextDialogState with a localized title, a localized message and two buttons, and those texts are
 * localized again for every state.
 */
package app.registration2

import app.action2.ActionType
import app.action2.SPAction
import app.action2.TextButtonState
import app.action2.TextDialogState
import app.autofire.StateHolder
import app.autofire.createPressAction
import app.dialog.TextFormatter
import app.state.AppState
import app.store.AppStore
import io.reactivex.Observable

/** ユーザデータ削除確認プレゼンタ */
internal class RegistrationDeleteConfirmPresenter(
    store: AppStore,
    localize: TextFormatter
) : StateHolder {
    /**
     * Built again on every store emission. An emission is dropped when its built state has the
     * same hashCode as the previous one.
     */
    override val state: Observable<TextDialogState> =
        store.stream
            .map { appState ->
                TextDialogState(
                    label = localize("LSKey_UI_Confirm", appState),
                    text = localize("LSKey_Msg_DeleteConfirm", appState),
                    buttons = buildButtonsForState(appState, localize)
                )
            }
            .distinctUntilChanged { it -> it.hashCode() }

    /**
     * Cancel sends BackAppMode and Delete sends the action from createPressAction. Both buttons
     * are always enabled, so the dialog offers no disabled state.
     */
    private fun buildButtonsForState(appState: AppState, localize: TextFormatter) =
        listOf(
            TextButtonState(
                text = localize("LSKey_UI_Cancel", appState),
                enabled = true,
                action = SPAction(ActionType.BackAppMode)
            ),
            TextButtonState(
                text = localize("LSKey_UI_Delete", appState),
                enabled = true,
                action = SPAction.createPressAction()
            )
        )

    companion object {
        val TAG = "RegistrationDeleteConfirmPresenter"
    }
}
