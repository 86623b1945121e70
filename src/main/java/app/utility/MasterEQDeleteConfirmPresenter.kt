/*
 * Turns every app state from the store into the delete-confirmation dialog, made of a localized
 * confirm title, the delete-confirm message and the shared confirm buttons from
 * ConfirmDialogButtons. Companion2 does the mapping. distinctUntilChanged, keyed on the dialog
 * state's hashCode, drops any result whose hash equals the previous one, so observers of state
 * only see dialogs whose hash has changed.
 */
package app.utility

import app.autofire.StateHolder

class MasterEQDeleteConfirmPresenter(store : app.store.AppStore, localize : app.dialog.TextFormatter) : StateHolder {

    override val state = store.stream.map(
        MasterEQDeleteConfirmPresenter.Companion2(
            localize
        )
    ).distinctUntilChanged(MasterEQDeleteConfirmPresenter.MasterEQDeleteConfirmHashMapper)


    companion object {

        // Anyone can read it, but only this companion can reassign it.
        var presenterName = "UtilityMasterEQDeleteConfirmPresenter"
            private set

    }


    private class Companion2(localize : app.dialog.TextFormatter) : io.reactivex.functions.Function<app.state.AppState, app.action2.TextDialogState> {

        private val localize : app.dialog.TextFormatter


        override fun apply(input : app.state.AppState) : app.action2.TextDialogState {

            return mapState(input)
        }


        init {

            this.localize = localize
        }


        private fun mapState(appState : app.state.AppState) : app.action2.TextDialogState {

            val title = localize.formatCaption("LSKey_UI_Confirm", appState)

            val message = localize.formatCaption("LSKey_Msg_DeleteConfirm", appState)

            val buttons = ConfirmDialogButtons.dialogButtons(appState, localize)

            val state = app.action2.TextDialogState(title, message, buttons)

            return state
        }

    }


    /**
     * Because the key is a hash, two differing dialog states in a row with equal hash codes count
     * as unchanged.
     */
    private object MasterEQDeleteConfirmHashMapper : io.reactivex.functions.Function<app.action2.TextDialogState, Int> {

        override fun apply(input : app.action2.TextDialogState) : Int {

            val code = input.hashCode()

            return code
        }

    }

}
