/*
 * Exposes the screen state for wizard step STEP_7_1_UD_BT01 by passing the store, formatter and
 * step to stateStream.
 */
package app.connection2

import app.autofire.StateHolder
import app.dialog.TextFormatter
import app.store.AppStore
import app.wifi2.SetupStep

class ConnectionWizardStep71UdBt01(store: AppStore, localize: TextFormatter): StateHolder {
    override val state = stateStream(store, localize, SetupStep.STEP_7_1_UD_BT01)

    companion object {
        var stepName = "ConnectionWizardStep_7_1_UD-BT01"
    }
}
