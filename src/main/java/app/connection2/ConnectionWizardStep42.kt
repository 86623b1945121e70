/*
 * Supplies wizard step 4.2's state stream by calling createState with the store, the formatter and
 * SetupStep.STEP_4_2.
 */
package app.connection2

import app.autofire.StateHolder
import app.dialog.TextFormatter as Localize
import app.store.AppStore
import app.wifi2.SetupStep

class ConnectionWizardStep42(store: AppStore, localize: Localize): StateHolder {
    override val state = createState(store, localize, SetupStep.STEP_4_2)

    companion object {
        val tag: String = "ConnectionWizardStep_4_2"
    }
}
