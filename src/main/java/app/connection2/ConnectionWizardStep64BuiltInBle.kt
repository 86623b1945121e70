/*
 * Exposes the screen state for wizard step STEP_6_4_BUILT_IN_BLE by passing the store and
 * formatter to the shared createState builder.
 */
package app.connection2

import app.autofire.StateHolder
import app.dialog.TextFormatter
import app.store.AppStore
import app.wifi2.SetupStep

class ConnectionWizardStep64BuiltInBle(store: AppStore, localize: TextFormatter): StateHolder {
    override val state = createState(store, localize, SetupStep.STEP_6_4_BUILT_IN_BLE)

    companion object {
        var stepName = "ConnectionWizardStep_6_4_built-in_BLE"
    }
}
