/*
 * state is the stream createState builds from the store and formatter for
 * SetupStep.STEP_6_4_2_UD_BT01; stepName is a mutable companion string.
 */
package app.connection2

import app.autofire.StateHolder
import app.dialog.TextFormatter
import app.store.AppStore
import app.wifi2.SetupStep

class WizardStep642UdBt01(store: AppStore, localize: TextFormatter) : StateHolder {
    override val state = createState(store, localize, SetupStep.STEP_6_4_2_UD_BT01)

    companion object {
        var stepName = "ConnectionWizardStep_6_4_2_UD_BT01"
    }
}
