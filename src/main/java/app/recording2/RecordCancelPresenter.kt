/*
 * Turns each store state into the dialog that asks the user to confirm deleting recorded data,
 * using the confirm caption and ConfirmDialogButtons.
 */
package app.recording2

import app.action2.TextDialogState
import app.autofire.StateHolder
import app.dialog.TextFormatter
import app.store.AppStore
import io.reactivex.Observable

class RecordCancelPresenter(
    store: AppStore,
    localize: TextFormatter) : StateHolder {
    /**
     * The key selector compares hash codes, so a state whose hash equals the previous one's is
     * dropped and not re-emitted.
     */
    override val state: Observable<TextDialogState> =
            store.stream.map { state -> TextDialogState(
                label = localize.formatCaption("LSKey_UI_Confirm", state),
                text = localize.formatCaption("LSKey_Msg_RecordingDataDeleteConfirm", state),
                buttons = ConfirmDialogButtons.createButtons(state, localize),
            ) }.distinctUntilChanged { it.hashCode() }

    companion object {
        private var TAG = "RecordCancelPresenter"

        /**
         * Returns the fixed class-name string held in TAG.
         */
        fun getTag(): String {
            return TAG
        }
    }
}
