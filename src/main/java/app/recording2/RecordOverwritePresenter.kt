/*
 * Builds the overwrite-confirmation dialog state from each AppStore snapshot. The state holds a
 * localized title, a conflict-file-name message and buttons from DialogButtonsKt. Consecutive
 * states with equal hashCode are dropped.
 */
package app.recording2

import app.action2.TextDialogState
import app.autofire.StateHolder
import app.dialog.TextFormatter
import app.store.AppStore
import io.reactivex.functions.Function
import io.reactivex.Observable

class RecordOverwritePresenter(store: AppStore, localize: TextFormatter) : StateHolder {

    companion object {
        private var TAG = "RecordOverwritePresenter"

        val tag: String
            get() = TAG
    }

    object OverwriteStateHashMapper : Function<TextDialogState, Int> {
        override fun apply(t: TextDialogState): Int {
            return t.hashCode()
        }
    }

    /**
     * Both caption keys are fixed, so the emitted state changes only through the snapshot passed
     * to the formatter and to createButtons.
     */
    override val state: Observable<TextDialogState> = store.stream
        .map {
            TextDialogState(
                localize.formatCaption("LSKey_UI_Confirm", it),
                localize.formatCaption("LSKey_Msg_ConflictFileName", it),
                DialogButtonsKt.createButtons(it, localize)
            )
        }
        .distinctUntilChanged(OverwriteStateHashMapper)
}
