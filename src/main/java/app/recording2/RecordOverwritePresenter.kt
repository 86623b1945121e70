package app.recording2

import app.action2.TextDialogState
import app.autofire.StateHolder
import app.dialog.TextFormatter
import app.store.AppStore
import app.rx.function.i_2
import ze.k_2

class RecordOverwritePresenter(store: AppStore, localize: TextFormatter) : StateHolder {

    companion object {
        private var TAG = "RecordOverwritePresenter"

        val tag: String
            get() = TAG
    }

    object OverwriteStateHashMapper : i_2<TextDialogState, Int> {
        override fun apply(t: TextDialogState): Int {
            return t.hashCode()
        }
    }

    /**
     * Rebuilds the overwrite confirmation from each store emission: a confirm title, the
     * conflicting-file-name message and the state's buttons. The result is keyed by hashCode.
     */
    override val state: k_2<TextDialogState> = store.stream
        .x0 {
            TextDialogState(
                localize.formatCaption("LSKey_UI_Confirm", it),
                localize.formatCaption("LSKey_Msg_ConflictFileName", it),
                it.createButtons(localize)
            )
        }
        .X(OverwriteStateHashMapper)
}
