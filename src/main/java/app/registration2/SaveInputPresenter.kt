/*
 * Maps each store emission into the state of a text input dialog for saving a registration. The
 * dialog holds a localized title and a text field seeded with registration.initialText and tagged
 * with SetRegistrationSaveTitle. It also holds Cancel and Create buttons, which send BackAppMode
 * and SaveRegistration.
 */
package app.registration2

import app.action2.ActionType
import app.action2.FramedTextButtonState
import app.action2.SPAction
import app.action2.TextFieldState
import app.action2.TextInputState
import app.autofire.StateHolder
import app.dialog.TextFormatter
import app.state.AppState
import app.store.AppStore
import io.reactivex.Observable

internal class SaveInputPresenter(store: AppStore, localize: TextFormatter) : StateHolder {
    private fun inputStateOf(s: AppState, localize: TextFormatter): TextFieldState{
        return TextFieldState(
            initialText = s.registration.initialText,
            actionType = ActionType.SetRegistrationSaveTitle
        )
    }

    private fun cancelButtonOf(s: AppState, localize: TextFormatter): FramedTextButtonState{
        return FramedTextButtonState(
            localize.gettext("LSKey_UI_Cancel", s),
            true,
            SPAction(ActionType.BackAppMode)
        )
    }

    private fun createButtonOf(s: AppState, localize: TextFormatter): FramedTextButtonState{
        return FramedTextButtonState(
            localize.gettext("LSKey_UI_Create", s),
            true,
            SPAction(ActionType.SaveRegistration)
        )
    }

    /**
     * Hash-based distinctUntilChanged drops an emission whose state hashes like the previous one,
     * so store changes that leave these fields alike do not re-emit.
     */
    override val state: Observable<TextInputState> = store.stream.map { s ->
        TextInputState(
            localize.gettext("LSKey_UI_CreateNew", s),
            inputStateOf(s, localize),
            cancelButtonOf(s, localize),
            createButtonOf(s, localize)
        )
    }.distinctUntilChanged { e -> e.hashCode() }

    companion object {
        val tag = "RegistrationSaveInputPresenter"
    }
}
