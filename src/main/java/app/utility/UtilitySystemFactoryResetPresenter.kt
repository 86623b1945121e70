/*
 * Produces the factory-reset confirmation dialog state from the app store. Each AppState is passed
 * with the formatter to FactoryResetConfirmMenu.getFactoryResetDialog. The resulting
 * TextDialogState is emitted only when its hashCode differs from that of the previous dialog
 * state, so store updates that leave the dialog unchanged are filtered out.
 */
package app.utility

import app.action2.TextDialogState
import app.autofire.StateHolder
import app.dialog.TextFormatter
import app.state.AppState
import app.store.AppStore
import app.utility.FactoryResetConfirmMenu.getFactoryResetDialog

class UtilitySystemFactoryResetPresenter(store: AppStore, localize: TextFormatter) : StateHolder {
    companion object { var TAG = "UtilitySystemFactoryResetPresenter" }
    override val state: io.reactivex.Observable<TextDialogState>

    init {
        state = store
                .stream
                .map(SystemFactoryResetStateMapper(localize))
                .distinctUntilChanged(SystemFactoryResetHashMapper)
    }

    private class SystemFactoryResetStateMapper(private val localize: TextFormatter) : io.reactivex.functions.Function<AppState, TextDialogState> {
        @Throws(Exception::class)
        override fun apply(appState: AppState): TextDialogState {
            // All dialog content comes from getFactoryResetDialog; this mapper adds nothing but
            // the formatter it holds.
            return getFactoryResetDialog(appState, localize)
        }
    }

    private object SystemFactoryResetHashMapper : io.reactivex.functions.Function<TextDialogState, Int> {
        @Throws(Exception::class)
        override fun apply(it: TextDialogState): Int {
            return it.hashCode()
        }

    }
}
