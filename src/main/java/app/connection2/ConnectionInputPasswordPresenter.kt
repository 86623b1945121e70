/*
 * Maps every AppStore snapshot to a TextInputState for password entry, using
 * MultibytePasswordScreens helpers for the input field and buttons.
 */
package app.connection2

import app.action2.TextInputState
import app.autofire.StateHolder
import app.dialog.TextFormatter
import app.store.AppStore

class ConnectionInputPasswordPresenter(store: AppStore, localize: TextFormatter) : StateHolder {
    /**
     * distinctUntilChanged keys on hashCode, so a state whose hash matches the previous one is not
     * emitted again.
     */
    override val state = store.stream
        .map {
            TextInputState(
                title = localize.formatCaption("LSKey_UI_PasswordTitle", it),
                input = MultibytePasswordScreens.createInputField(it, localize),
                cancelButton = MultibytePasswordScreens.createCancelButton(it, localize),
                okButton = MultibytePasswordScreens.createOkButton(it, localize)
            )
        }
        .distinctUntilChanged { it -> it.hashCode() }

    companion object {
        var tag = "ConnectionInputPasswordPresenter"
    }
}
