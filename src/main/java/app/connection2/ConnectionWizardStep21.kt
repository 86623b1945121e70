/*
 * Exposes the screen state for wizard step STEP_2_1 by passing the store and formatter to the
 * shared createState builder.
 */
package app.connection2

import app.autofire.StateHolder
import app.dialog.TextFormatter
import app.store.AppStore
import app.wifi2.SetupStep

class ConnectionWizardStep21(store: AppStore, localize: TextFormatter): StateHolder {
    override val state = createState(store, localize, SetupStep.STEP_2_1)

    companion object {
        var stepName = "ConnectionWizardStep_2_1"
    }
}
