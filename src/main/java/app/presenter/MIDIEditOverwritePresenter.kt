/*
 * Builds the overwrite-confirmation dialog state from every AppState the store emits. The title,
 * message and buttons are localized against that same AppState, and the buttons come from
 * OverwriteConfirmItems. A new state is sent downstream only when its hash code differs from the
 * one before.
 */
package app.presenter

import app.action2.TextDialogState
import io.reactivex.functions.Function
import app.autofire.StateHolder
import app.dialog.TextFormatter
import app.state.AppState
import app.store.AppStore
import io.reactivex.Observable

class MIDIEditOverwritePresenter(
    store: AppStore,
    localize: TextFormatter
) : StateHolder {

    /**
     * distinctUntilChanged compares the Int keys from HashCodeMapper, so two consecutive dialog
     * states with the same hash code count as unchanged.
     */
    override val state: Observable<TextDialogState> =
        store.stream
            .map(ConflictDialogMapper(localize))
            .distinctUntilChanged(HashCodeMapper)

    companion object {

        var presenterName: String = "MIDIEditOverwritePresenter"
    }

    class ConflictDialogMapper(
        private val localize: TextFormatter
    ) : Function<AppState, TextDialogState> {

        override fun apply(appState: AppState): TextDialogState {
            // Arguments are title, message and buttons, in that order.
            return TextDialogState(
                localize.formatCaption("LSKey_UI_Confirm", appState),
                localize.formatCaption("LSKey_Msg_ConflictFileName", appState),
                OverwriteConfirmItems.createButtons(appState, localize)
            )
        }
    }

    // Uses the hash code as the key for skipping unchanged states
    object HashCodeMapper : Function<TextDialogState, Int> {

        override fun apply(it: TextDialogState): Int {
            return it.hashCode()
        }
    }
}
