/*
 * Supplies the wizard screen for SetupStep.STEP_7_1_WIFI_SSID through createWifiStepState instead
 * of createState, with a stepTag that is read-only outside the class.
 */
package app.connection2

import app.autofire.StateHolder
import app.dialog.TextFormatter
import app.store.AppStore
import app.wifi2.SetupStep

class ConnectionWizardStep71WifiSsid(store: AppStore, localize: TextFormatter) : StateHolder {
    override val state =
            createWifiStepState(store, localize, SetupStep.STEP_7_1_WIFI_SSID)

    companion object {
        var stepTag = "ConnectionWizardStep_7_1_wifi_ssid"
            private set
    }
}
