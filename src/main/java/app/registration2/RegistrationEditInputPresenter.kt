/*
 * Builds the rename text-input state from the app store: a name field, a Cancel button and a
 * Rename button. The field tags its edits with SetRegistrationEditTitle, while the Rename action
 * is built from registration.editingName.
 */
package app.registration2

import app.action2.ActionType
import app.action2.FramedTextButtonState
import app.action2.SPAction
import app.action2.TextFieldState
import app.action2.TextInputState
import app.autofire.StateHolder
import app.autofire.createRenameAction
import app.dialog.TextFormatter
import app.state.AppState
import app.store.AppStore
import io.reactivex.Observable

/** ユーザデータ編集プレゼンタ */
internal class RegistrationEditInputPresenter(
    store: AppStore,
    localize: TextFormatter
) : StateHolder {
    /**
     * Built again on every store emission. An emission is dropped when its result has the same
     * hashCode as the previous one.
     */
    override val state: Observable<TextInputState> =
        store.stream
            .map { appState ->
                TextInputState(
                    title = localize("LSKey_UI_EditName", appState),
                    textField = buildNameField(appState, localize),
                    leftButton = buildCancelButton(appState, localize),
                    rightButton = buildRenameButton(appState, localize)
                )
            }
            .distinctUntilChanged { it -> it.hashCode() }

    private fun buildCancelButton(appState: AppState, localize: TextFormatter) =
        FramedTextButtonState(
            title = localize("LSKey_UI_Cancel", appState),
            isEnabled = true,
            pressAction = SPAction(ActionType.BackAppMode)
        )

    /**
     * The rename action takes editingName when it is built. It is refreshed only when a newly
     * built state passes the hashCode filter above.
     */
    private fun buildRenameButton(appState: AppState, localize: TextFormatter) =
        FramedTextButtonState(
            title = localize("LSKey_UI_RenameDone", appState),
            isEnabled = true,
            pressAction = SPAction.createRenameAction(appState.registration.editingName)
        )

    /**
     * The field starts from registration.name, not from editingName. Its edits are tagged with
     * ActionType.SetRegistrationEditTitle.
     */
    private fun buildNameField(appState: AppState, localize: TextFormatter) =
        TextFieldState(
            initialText = appState.registration.name,
            actionType = ActionType.SetRegistrationEditTitle
        )

    companion object {
        val TAG = "RegistrationEditInputPresenter"
    }
}
