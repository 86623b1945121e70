/*
 * state is the stream createState builds from the store and formatter for SetupStep.STEP_1_8;
 * stepName is a mutable companion string.
 */
package app.connection2

import app.autofire.StateHolder
import app.dialog.TextFormatter
import app.store.AppStore
import app.wifi2.SetupStep

class ConnectionWizardStep1_8Presenter(store: AppStore, localize: TextFormatter) : StateHolder {
    override val state = createState(store, localize, SetupStep.STEP_1_8)

    companion object {
        var stepName = "ConnectionWizardStep_1_8"
    }
}
