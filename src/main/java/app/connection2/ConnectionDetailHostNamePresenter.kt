/*
 * Maps every app state from the store into the host-name edit dialog's screen state. The title is
 * the localized caption, and HostNameScreens builds the input field and the cancel and ok buttons
 * from that same state.
 */
package app.connection2

import app.action2.TextInputState
import app.dialog.TextFormatter
import app.store.AppStore
import app.autofire.StateHolder
import io.reactivex.Observable

class ConnectionDetailHostNamePresenter(store: AppStore, localize: TextFormatter) : StateHolder {
    override val state: Observable<TextInputState> = store.stream
        .map { state ->
            TextInputState(
                title = localize.formatCaption("LSKey_UI_EditName", state),
                inputField = HostNameScreens.createHostNameField(state, localize),
                cancelButton = HostNameScreens.createCancelButton(state, localize),
                okButton = HostNameScreens.createOkButton(state, localize)
            )
        }
        .distinctUntilChanged {
            // Only the hash code is compared, so a new state whose hash equals the previous one's
            // is not emitted.
            it.hashCode()
        }

    companion object {
        val presenterName = "ConnectionDetailHostNamePresenter"
    }
}
