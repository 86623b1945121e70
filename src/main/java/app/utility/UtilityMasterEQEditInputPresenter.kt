/*
 * Presents the text-input dialog state for editing a master EQ name, derived from every store
 * emission. The mapper builds a fresh TextInputState from the app state. The hash selector then
 * drops repeats, so subscribers get a new value only when the rebuilt state hashes differently
 * from the last one.
 */
package app.utility

import app.action2.TextInputState
import app.autofire.StateHolder
import app.dialog.TextFormatter
import app.state.AppState
import app.store.AppStore
import io.reactivex.functions.Function
import io.reactivex.Observable

class UtilityMasterEQEditInputPresenter(
    store: AppStore,
    localize: TextFormatter
): StateHolder {

    // Emits only when the state's hash code changes
    override val state: Observable<TextInputState> =
        store
            .stream
            .map(EQEditInputStateMapper(localize))
            .distinctUntilChanged(EQEditInputHashMapper)

    class EQEditInputStateMapper(
        private val localize: TextFormatter
    ): Function<AppState, TextInputState> {
        // The title comes from the LSKey_UI_EditName key. The text field and both buttons reuse
        // RenameDialogItems, and each receives the same state and formatter.
        override fun apply(appState: AppState): TextInputState {
            return TextInputState(
                title = localize.formatCaption("LSKey_UI_EditName", appState),
                textField = RenameDialogItems.footer(appState, localize),
                leftButton = RenameDialogItems.cancelButton(appState, localize),
                rightButton = RenameDialogItems.doneButton(appState, localize)
            )
        }
    }

    object EQEditInputHashMapper: Function<TextInputState, Int> {
        override fun apply(t: TextInputState): Int {
            return t.hashCode()
        }
    }

    companion object {
        val presenterName = "UtilityMasterEQEditInputPresenter"
    }

}
