/*
 * Maps each app state from the store into a text-input dialog state for entering a product number,
 * with a placeholder field and cancel and OK buttons built by DialogButtonFactory. The mapped
 * state is passed on only when its hash code differs from the last one.
 */
package app.presenter

import app.action2.TextInputState
import app.autofire.StateHolder
import app.dialog.TextFormatter
import app.store.AppStore

class BralaNoAuthenticationSerialNumberPresenter(
    store: AppStore,
    localize: TextFormatter
) : StateHolder {
    override val state =
        store.stream
            .map { appState ->
                TextInputState(
                    title = localize.formatCaption("LSKey_Msg_InstrumentAuthentication_ProductNumber", appState),
                    textField = DialogButtonFactory.placeholderItem(appState, localize),
                    leftButton = DialogButtonFactory.cancelButton(appState, localize),
                    rightButton = DialogButtonFactory.okButton(appState, localize)
                )
            }.distinctUntilChanged { it.hashCode() }

    companion object {
        var screenName = "BralaNoAuthenticationSerialNumberPresenter"
    }
}
