package app.presenter

import app.action2.AuthenticationDialogState
import app.autofire.StateHolder
import app.dialog.TextFormatter
import app.store.AppStore
import io.reactivex.Observable

/**
 * The instrument authentication dialog of the PDF songs (series, product number, cancel and OK),
 * built by InstrumentAuthenticationDialog from each state; an unchanged dialog is not re-sent.
 */
class BralaNoAuthenticationPresenter(
    coreFc: AppStore,
    store: TextFormatter
) : StateHolder {
    override val state: Observable<AuthenticationDialogState> =
        coreFc.stream
            .map { appState -> InstrumentAuthenticationDialog.createAuthenticationDialog(appState, store) }
            .distinctUntilChanged { it -> it.hashCode() }
}
