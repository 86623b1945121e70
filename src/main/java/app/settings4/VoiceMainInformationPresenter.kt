/*
 * Turns each app state into the state of a voice help popup that has a localized title and a
 * two-part explanation, with a flag set when the screen is landscape.
 */
package app.settings4

import app.action2.InformationPopupDialogState
import app.autofire.StateHolder
import app.dialog.TextFormatter
import app.model3.SPOrientation
import app.store.AppStore

class VoiceMainInformationPresenter constructor(
    store: AppStore,
    localize: TextFormatter
) : StateHolder {
    companion object {
        val tag = "VoiceMainInformationPresenter"
    }

    override val state =
        store.stream
            .map { appState ->
                val isLandscape = appState.device.screen.orientation == SPOrientation.OrientationLandscape
                val title = localize.formatCaption("LSKey_UI_Voice", appState)
                val bodyPart1 =
                    localize.formatCaption("LSKey_Msg_Voice_Main_Help_Title", appState)
                val bodyPart2 =
                    localize.formatCaption("LSKey_Msg_Main_Help_Explanation", appState)
                // The two captions are joined by a newline. For example, "A" and "B" become
                // "A\nB". No close action is passed here.
                InformationPopupDialogState(isLandscape, title = title, explanation = "$bodyPart1\n$bodyPart2")
            }
            .distinctUntilChanged { it -> it.hashCode() }
}
