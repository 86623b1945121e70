/*
 * Maps each app state from the store into the confirm dialog for a conflicting file name, with
 * localized title, message and buttons, and re-emits it only when its hash changes.
 */
package app.presenter

import app.action2.TextDialogState
import app.autofire.StateHolder
import app.dialog.TextFormatter
import app.state.AppState
import app.store.AppStore

class AudioEditOverwritePresenter(
    store: AppStore,
    localize: TextFormatter
) : StateHolder {

    override val state: io.reactivex.Observable<TextDialogState>
        get() = stateObservable

    /**
     * The chain is built once per presenter. distinctUntilChanged compares each new dialog state's
     * hash with the previous one, so a state whose hash matches is dropped even if its fields
     * differ.
     */
    private val stateObservable = store.stream
        .map(OverwriteDialogMapper(localize))
        .distinctUntilChanged(ConflictStateHashMapper)

    private class OverwriteDialogMapper(
        private val localize: TextFormatter

    ) : io.reactivex.functions.Function<AppState, TextDialogState> {

        override fun apply(appState: AppState) = TextDialogState(
            label = localize.formatCaption(key = "LSKey_UI_Confirm", appState = appState),
            text = localize.formatCaption(key = "LSKey_Msg_ConflictFileName", appState = appState),
            buttons = SaveConfirmItems.createButtons(appState, localize),
        )
    }

    private object ConflictStateHashMapper : io.reactivex.functions.Function<TextDialogState, Int> {
        override fun apply(state: TextDialogState): Int = state.hashCode()
    }

    companion object {
        var tag = "AudioEditOverwritePresenter"
    }
}
