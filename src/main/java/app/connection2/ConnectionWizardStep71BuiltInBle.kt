/*
 * Exposes the screen state for wizard step STEP_7_1_BUILT_IN_BLE by passing the store, formatter
 * and step to the stateStream builder.
 */
package app.connection2

import app.autofire.StateHolder
import app.dialog.TextFormatter
import app.store.AppStore
import app.wifi2.SetupStep

class ConnectionWizardStep71BuiltInBle(store: AppStore, localize: TextFormatter): StateHolder {
    override val state = stateStream(store, localize, SetupStep.STEP_7_1_BUILT_IN_BLE)

    companion object {
        var stepName = "ConnectionWizardStep_7_1_built-in_BLE"
    }
}
