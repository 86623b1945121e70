/*
 * Maps every AppStore state to the dialog asking whether to reset each-key settings. The dialog
 * has localized title, message, Cancel and OK captions. Cancel sends a mode event back to
 * PianoSettingEachKeySetting, and OK sends the generic ok event.
 */
package piano.settings

import app.dialog.TextFormatter
import app.store.AppStore
import app.autofire.StateHolder
import app.autofire.modeEvent
import app.autofire.okEvent
import app.model3.AppMode
import app.action2.SPAction
import app.action2.TextButtonState
import app.action2.TextDialogState
import io.reactivex.Observable

class EachKeyResetConfirmPresenter(store: AppStore, localize: TextFormatter) : StateHolder {

    companion object {
        var TAG: String = "PianoSettingEachKeySettingResetConfirmPresenter"
    }

    /**
     * Each store emission rebuilds the whole dialog, so any caption whose formatting depends on
     * state follows that state. The new dialog is dropped when its hash code equals the hash code
     * of the dialog emitted before it.
     */
    override val state: Observable<TextDialogState> = store.stream.map { state ->
        TextDialogState(
            label = localize.formatCaption("LSKey_UI_EachKeyReset", state),
            text = localize.formatCaption("LSKey_Msg_InitializeConfirm", state),
            buttons = listOf(
                TextButtonState(
                    label = localize.formatCaption("LSKey_UI_Cancel", state),
                    isEnabled = true,
                    event = SPAction.modeEvent(AppMode.PianoSettingEachKeySetting)
                ),
                TextButtonState(
                    label = localize.formatCaption("LSKey_UI_OK", state),
                    isEnabled = true,
                    event = SPAction.okEvent()
                )
            )
        )
    }.distinctUntilChanged { it -> it.hashCode() }
}
