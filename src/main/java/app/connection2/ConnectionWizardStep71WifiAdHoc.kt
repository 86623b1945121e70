/*
 * Exposes the screen state for wizard step STEP_7_1_WIFI_AD_HOC by passing the store, formatter
 * and step to the stateStream builder.
 */
package app.connection2

import app.autofire.StateHolder
import app.dialog.TextFormatter
import app.store.AppStore
import app.wifi2.SetupStep

class ConnectionWizardStep71WifiAdHoc(store: AppStore, localize: TextFormatter): StateHolder {
    override val state = stateStream(store, localize, SetupStep.STEP_7_1_WIFI_AD_HOC)

    companion object {
        var stepName = "ConnectionWizardStep_7_1_wifi_ad_hoc"
    }
}
