/*
 * Derives error dialog state from the store: errors left after removing the exclusions become
 * dialogs built with the store's current state and the formatter.
 */
package app.dialog2

import app.action2.ErrorDialogsState
import app.autofire.StateHolder
import app.dialog.TextFormatter
import app.store.AppStore

class ErrorAlertPresenter(
    store: AppStore,
    localize: TextFormatter,
    specialErrors: ErrorExclusions
) : StateHolder {

    companion object { val TAG = "ErrorAlertPresenter" }

    override val state: io.reactivex.Observable<ErrorDialogsState> =
        store.stream
            .map { it.errors }
            .map { CoreErrorMapper.excludeErrors(it,specialErrors) }
            .distinctUntilChanged { it -> it.hashCode() }
            .map { CoreErrorMapper.toDialogs(it,store.currentState() ,localize) }
            .distinctUntilChanged { it -> it.hashCode() }
}
