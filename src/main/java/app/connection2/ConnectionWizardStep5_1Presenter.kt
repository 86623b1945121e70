/*
 * Supplies the screen state for wizard step STEP_5_1 by passing the store, the formatter and that
 * SetupStep to createState; stepName is this step's string key.
 */
package app.connection2

import app.action2.ConnectionWizardBasicState as ConnectionWizardScreenState
import app.dialog.TextFormatter
import app.store.AppStore
import app.autofire.StateHolder
import io.reactivex.Observable
import app.wifi2.SetupStep

class ConnectionWizardStep5_1Presenter(store: AppStore, localize: TextFormatter) : StateHolder {
    override val state: Observable<ConnectionWizardScreenState> =
        createState(store, localize, SetupStep.STEP_5_1)

    companion object {
        val stepName = "ConnectionWizardStep_5_1"
    }
}
