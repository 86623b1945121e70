/*
 * Builds the access point password dialog from each app state. The dialog has a localized prompt
 * title, and MultibyteInputScreens supplies the input field and the cancel and ok buttons. Repeats
 * are dropped by hash code, so a new state whose hash matches the previous one's does not reach
 * subscribers.
 */
package app.connection2

import app.action2.TextInputState
import app.dialog.TextFormatter
import app.store.AppStore
import app.autofire.StateHolder
import io.reactivex.Observable

class ConnectionInputAccessPointPasswordPresenter(store: AppStore, localize: TextFormatter) :
    StateHolder {
    override val state: Observable<TextInputState> = store.stream
        .map { state ->
            TextInputState(
                title = localize.formatCaption("LSKey_Msg_InputPassword", state),
                inputField = MultibyteInputScreens.createInputField(state, localize),
                cancelButton = MultibyteInputScreens.createCancelButton(state, localize),
                okButton = MultibyteInputScreens.createOkButton(state, localize)
            )
        }
        .distinctUntilChanged {
            it.hashCode()
        }

    companion object {
        val presenterName = "ConnectionInputAccessPointPasswordPresenter"
    }
}
