/*
 * Turns each app state into the state of an information popup that shows a localized splitpoint
 * message and a close action, with a flag set when the screen is landscape.
 */
package app.settings4

import app.action2.InformationPopupDialogState
import app.action2.SPAction
import app.autofire.StateHolder
import app.autofire.informationPopupAction
import app.dialog.TextFormatter
import app.model3.SPOrientation
import app.store.AppStore

class VoiceMainDialogPresenter constructor(
    store: AppStore,
    localize: TextFormatter
) : StateHolder {
    companion object {
        val tag = "VoiceMainDialogPresenter"
    }

    /**
     * An emission is dropped when its hashCode equals the previous emission's hashCode, so
     * unchanged states do not re-render the popup.
     */
    override val state =
        store.stream
            .map { appState ->
                val isLandscape = appState.device.screen.orientation == SPOrientation.OrientationLandscape
                val bodyPart2 =
                    localize.formatCaption("LSKey_Msg_SetSplitPointOnDevice", appState)
                val action = SPAction.informationPopupAction()
                InformationPopupDialogState(isLandscape, closeAction = action, explanation = bodyPart2)
            }
            .distinctUntilChanged { it ->
                it.hashCode()
            }
}
