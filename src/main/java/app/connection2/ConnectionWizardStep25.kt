/*
 * Builds the select-network screen state for wizard step 2.5 from each app state. It rebuilds the
 * localized header title, the default and error header buttons, the close footer, the step's
 * progress label and messages, the network tiles and the not-found warning dialog. Each of these
 * comes from the MainScreenItems helpers or the SetupStep mappings, so all of them reflect the
 * same state snapshot.
 */
package app.connection2

import app.action2.ConnectionWizardSelectNetworkState
import app.autofire.StateHolder
import app.dialog.TextFormatter as Localize
import app.mapping.getStepMessages
import app.mapping.getStepProgressLabel
import app.connection2.MainScreenItems.createCloseButton
import app.connection2.MainScreenItems.createDefaultHeader
import app.connection2.MainScreenItems.createErrorHeader
import app.connection2.MainScreenItems.createItems
import app.connection2.MainScreenItems.createWizardNotFoundItem
import app.store.AppStore
import app.wifi2.SetupStep

class ConnectionWizardStep25(store: AppStore, localize: Localize): StateHolder {
    override val state = store.stream.map {appState -> ConnectionWizardSelectNetworkState(
        headerTitle = localize.formatCaption("LSKey_UI_Connection", appState),
        defaultHeaderButton = createDefaultHeader(),
        errorHeaderButton = createErrorHeader(),
        footerButton = createCloseButton(appState, localize),
        stepTitle = SetupStep.STEP_2_5.getStepProgressLabel().buildText(appState, localize),
        stepMessage = SetupStep.STEP_2_5.getStepMessages().format(appState, localize),
        tiles = createItems(appState, localize),
        warningDialog = createWizardNotFoundItem(appState, localize)) }
        // only emit when the state's hash changes
        .distinctUntilChanged { it -> it.hashCode() }

    companion object {
        val tag: String = "ConnectionWizardStep_2_5"
    }
}
