/*
 * Maps each app state to a confirmation dialog with the LSKey_UI_Confirm label and the buttons
 * from CancelOkButtonsKt.createButtons. The message key depends on spec.isOverdubEnabled: when it
 * is true the dialog asks to confirm changing the recording method, and otherwise it asks to
 * confirm a new audio recording. As in the preview presenter, consecutive states with equal hash
 * codes are not emitted again.
 */
package app.recording2

import app.action2.TextDialogState
import app.autofire.StateHolder
import app.dialog.TextFormatter
import app.recording.isOverdubEnabled
import app.store.AppStore

internal class RecordingNewSongConfirmationDialogPresenter(
    store: AppStore,
    localize: TextFormatter
) : StateHolder {
    companion object {
        @Suppress("unused")
        private var TAG: String = "RecordingNewSongConfirmationDialogPresenter"
        val tag: String?
            get() = TAG
    }

    override val state = store.stream
        .map { appState ->
            TextDialogState(
                label = localize.formatCaption("LSKey_UI_Confirm", appState),
                text = localize.formatCaption(
                    if (appState.spec.isOverdubEnabled) {
                        "LSKey_Msg_RecordingMethodChangeConfirm"
                    } else {
                        "LSKey_Msg_NewAudioRecordingConfirm"
                    }, appState
                ),
                buttons = CancelOkButtonsKt.createButtons(appState, localize)
            )
        }
        .distinctUntilChanged { it.hashCode() }
}
