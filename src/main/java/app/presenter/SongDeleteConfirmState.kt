/*
 * Builds the delete-confirmation dialog state from the app store. Each AppState becomes a
 * TextDialogState with a localized label, message and buttons, and consecutive results are
 * compared by hash code so that repeats are not re-emitted.
 */
package app.presenter

import app.action2.TextDialogState
import app.autofire.StateHolder
import app.dialog.TextFormatter
import app.state.AppState
import app.store.AppStore
import io.reactivex.functions.Function
import io.reactivex.Observable

class SongDeleteConfirmState(
    store: AppStore,
    localize: TextFormatter
) : StateHolder {

    override val state: Observable<TextDialogState> =
        store.stream.map(toConfirmState(localize)).distinctUntilChanged(ConfirmHashMapper)

    /**
     * Equal hash codes count as unchanged, so a new dialog state whose hashCode matches the
     * previous one is suppressed.
     */
    object ConfirmHashMapper : Function<TextDialogState, Int> {
        override fun apply(it: TextDialogState) = it.hashCode()
    }

    private class toConfirmState(private val localize: TextFormatter) :
        Function<AppState, TextDialogState> {
        override fun apply(it: AppState) = TextDialogState(
            label = localize.formatCaption("LSKey_UI_Confirm", it),
            text = localize.formatCaption("LSKey_Msg_DeleteConfirm", it),
            buttons = ConfirmDialogButtons.createConfirmButtons(it, localize)
        )
    }


    companion object {

        fun presenterName(): String = presenterTag
        private var presenterTag: String = "SongSelectUserSongDeleteConfirmPresenter"

    }
}
