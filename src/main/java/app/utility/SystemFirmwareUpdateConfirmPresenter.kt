/*
 * Streams the firmware-update confirmation dialog. Each store state is turned into a
 * `TextDialogState` by `FirmwareDialogs.getDialog`, and consecutive dialogs with equal hash codes
 * are suppressed.
 */
package app.utility

import app.action2.TextDialogState
import app.autofire.StateHolder
import app.dialog.TextFormatter
import app.state.AppState
import app.store.AppStore

class SystemFirmwareUpdateConfirmPresenter(store: AppStore, localize: TextFormatter) : StateHolder {
    override val state: io.reactivex.Observable<TextDialogState>

    companion object {
        var presenterName = "UtilitySystemFirmwareUpdateConfirmPresenter"
            private set
    }

    init {
        // A dialog is emitted only when its hash code differs from the previous one.
        state = store
            .stream
            .map(ConfirmStateMapper(localize))
            .distinctUntilChanged(ConfirmHashMapper)
    }

    private object ConfirmHashMapper : io.reactivex.functions.Function<TextDialogState, Int> {
        override fun apply(t: TextDialogState): Int {
            return t.hashCode()
        }
    }

    private class ConfirmStateMapper(val localize: TextFormatter) : io.reactivex.functions.Function<AppState, TextDialogState> {
        /**
         * All dialog content comes from `FirmwareDialogs.getDialog`; this mapper adds nothing of
         * its own.
         */
        override fun apply(appState: AppState): TextDialogState =
            FirmwareDialogs.getDialog(appState, localize)
    }
}
