/*
 * Supplies the connection wizard screen for SetupStep.STEP_3_3 through createState, with a stepTag
 * that is read-only outside the class.
 */
package app.connection2

import app.autofire.StateHolder
import app.dialog.TextFormatter
import app.store.AppStore
import app.wifi2.SetupStep

class ConnectionWizardStep33(store: AppStore, localize: TextFormatter) : StateHolder {
    override val state =
            createState(store, localize, SetupStep.STEP_3_3)

    companion object {
        var stepTag = "ConnectionWizardStep_3_3"
            private set
    }
}
