/*
 * Turns each store state into the dialog that asks the user to confirm changing the recording
 * method, with Cancel and OK buttons.
 */
package app.recording2

import app.action2.TextDialogState
import app.autofire.StateHolder
import app.dialog.TextFormatter
import app.store.AppStore
import io.reactivex.Observable

class RecordChangeMethodToMIDIConfirmationDialogPresenter(
    store: AppStore,
    localize: TextFormatter) : StateHolder {
    /**
     * A new dialog state is emitted only when its hash code differs from the previous emission's.
     */
    override val state: Observable<TextDialogState> =
        store.stream.map { state -> TextDialogState(
            label = localize.formatCaption("LSKey_UI_Confirm", state),
            text = localize.formatCaption("LSKey_Msg_RecordingMethodChangeConfirm", state),
            buttons = CancelOkButtons.createButtons(state, localize),
        ) }.distinctUntilChanged { it.hashCode() }

    companion object {
        private var TAG = "RecordChangeMethodToMIDIConfirmationDialogPresenter"

        /**
         * Returns the fixed class-name string held in TAG.
         */
        fun getTag(): String {
            return TAG
        }
    }
}
