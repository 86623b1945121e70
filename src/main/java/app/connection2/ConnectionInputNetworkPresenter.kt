/*
 * Maps every AppStore snapshot to a ConnectionInputNetworkState for the network input screen.
 * Captions are localized through formatCaption, and the fields and buttons are built by
 * PasswordScreens helpers from the same snapshot.
 */
package app.connection2

import app.action2.ConnectionInputNetworkState
import app.autofire.StateHolder
import app.dialog.TextFormatter
import app.mapping.getLabelKey
import app.settings7.WifiSecurity
import app.store.AppStore

class ConnectionInputNetworkPresenter(store: AppStore, localize: TextFormatter) : StateHolder {
    /**
     * distinctUntilChanged compares hashCode keys, so a state is emitted only when its hash
     * differs from the previous one. A state with an equal hash is dropped even if its fields
     * differ.
     */
    override val state = store.stream
        .map {
            // The security caption uses the label key of connection.inputNetwork.security.value,
            // cast to WifiSecurity, which throws ClassCastException if the value is another type.
            ConnectionInputNetworkState(
                ssidTitle = localize.formatCaption("LSKey_UI_SSIDTitle", it),
                ssidButton = PasswordScreens.createPlainField(it),
                securityTitle = localize.formatCaption("LSKey_UI_SecurityTitle", it),
                securityPreviousButton = PasswordScreens.createPlainToggle(it),
                security = localize.formatCaption(
                        (it.connection.inputNetwork.security.value as WifiSecurity).getLabelKey(),
                        it
                ),
                securityNextButton = PasswordScreens.createMaskedToggle(it),
                passwordTitle = localize.formatCaption("LSKey_UI_PasswordTitle", it),
                passwordButton = PasswordScreens.createMaskedField(it),
                cancelButton = PasswordScreens.createCancelButton(it, localize),
                okButton = PasswordScreens.createOkButton(it, localize)
            )
        }
        .distinctUntilChanged { it -> it.hashCode() }

    companion object {
        var tag = "ConnectionInputNetworkPresenter"
    }
}
