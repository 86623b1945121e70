/*
 * Supplies wizard step 4.1's state stream by calling createState with the store, the formatter and
 * SetupStep.STEP_4_1.
 */
package app.connection2

import app.autofire.StateHolder
import app.dialog.TextFormatter as Localize
import app.store.AppStore
import app.wifi2.SetupStep

class ConnectionWizardStep41(store: AppStore, localize: Localize): StateHolder {
    override val state = createState(store, localize, SetupStep.STEP_4_1)

    companion object {
        val tag: String = "ConnectionWizardStep_4_1"
    }
}
