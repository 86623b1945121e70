/*
 * Builds the wizard's user-guide screen from each app state itself, without calling createState.
 * There is no distinct filter, so every store emission produces a new state. The close button
 * returns to AppMode.ConnectionMain. A labelled, disabled first item is followed by an enabled
 * item that moves to AppMode.ConnectionWizardStep1a2.
 */
package app.connection2

import app.action2.ConnectionWizardUserGuideState
import app.action2.FramedTextButtonState
import app.action2.SPAction
import app.action2.TextButtonState
import app.autofire.StateHolder
import app.autofire.eventFor
import app.dialog.TextFormatter
import app.model3.AppMode
import io.reactivex.Observable
import app.store.AppStore

class ConnectionWizardStep1_1Presenter(store: AppStore, localize: TextFormatter) : StateHolder {
    override val state: Observable<ConnectionWizardUserGuideState> = store.stream
        .map { state ->
            ConnectionWizardUserGuideState(
                title = localize.formatCaption("LSKey_UI_Connection", state),
                closeButton = TextButtonState(
                    title = localize.formatCaption("LSKey_UI_Close", state),
                    isEnabled = true,
                    pressAction = SPAction.eventFor(AppMode.ConnectionMain)
                ),

                headerTitle = localize.formatCaption("LSKey_UI_ConnectionWizard_Preparing", state),
                headerCaption = localize.formatHeader(
                    "LSKey_Msg_Wizard_Preparing",
                    state,
                    listOf("LSKey_UI_ConnectionWizard_Preparing", "LSKey_UI_ToNext")
                ),

                item1 = FramedTextButtonState(
                    title = localize.formatCaption("LSKey_UI_ConnectionWizard_Preparing", state),
                    isEnabled = false
                ),

                item2 = FramedTextButtonState(
                    title = localize.formatCaption("LSKey_UI_ToNext", state),
                    isEnabled = true,
                    pressAction = SPAction.eventFor(AppMode.ConnectionWizardStep1a2)
                )
            )
        }

    companion object {
        val presenterName = "ConnectionWizardStep_1_1"
    }
}
