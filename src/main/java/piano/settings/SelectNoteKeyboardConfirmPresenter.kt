/*
 * Maps every AppStore state to an information popup that asks the user to choose the key on the
 * device. It records whether the device is in landscape orientation, and closing the popup returns
 * to PianoSettingEachKeySetting mode.
 */
package piano.settings

import app.dialog.TextFormatter
import app.store.AppStore
import app.autofire.StateHolder
import app.autofire.modeEvent
import app.model3.AppMode
import app.model3.SPOrientation
import app.action2.InformationPopupDialogState
import app.action2.SPAction
import io.reactivex.Observable

class SelectNoteKeyboardConfirmPresenter(store: AppStore, localize: TextFormatter) :
    StateHolder {
    companion object {
        var TAG: String = "PianoSettingEachKeySettingSelectNoteKeyboardConfirmPresenter"
    }

    /**
     * isLandscape is true only for OrientationLandscape. A new popup state is emitted only when
     * its hash code differs from the previous one.
     */
    override val state: Observable<InformationPopupDialogState> = store.stream
        .map { state ->
            InformationPopupDialogState(
                isLandscape = state.device.info.orientation == SPOrientation.OrientationLandscape,
                closeAction = SPAction.modeEvent(mode = AppMode.PianoSettingEachKeySetting),
                explanation = localize.formatCaption("LSKey_Msg_SetSelectedKeyOnDevice", state)
            )
        }
        .distinctUntilChanged { it -> it.hashCode() }
}
