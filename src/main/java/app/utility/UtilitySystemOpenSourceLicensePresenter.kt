/*
 * Presents the open-source license screen, whose only state is a close action that returns to
 * AppMode.UtilitySystem. Store emissions drive the mapper, but the mapper never reads the app
 * state, so its output depends only on what modeEvent returns for the same arguments.
 */
package app.utility

import app.action2.OpenSourceLicenseState
import app.action2.SPAction
import app.autofire.StateHolder
import app.autofire.modeEvent
import app.dialog.TextFormatter
import app.model3.AppMode
import app.state.AppState
import app.store.AppStore
import io.reactivex.functions.Function
import io.reactivex.Observable

class UtilitySystemOpenSourceLicensePresenter(
    store: AppStore,
    localize: TextFormatter
): StateHolder {

    // Emits only when the state's hash code changes
    override val state: Observable<OpenSourceLicenseState> = store
        .stream
        .map(OpenSourceLicenseStateMapper)
        .distinctUntilChanged(OpenSourceLicenseHashMapper)

    object OpenSourceLicenseStateMapper: Function<AppState, OpenSourceLicenseState> {
        // A new state object is built on every emission. Equal objects share a hash key, so an
        // equal rebuilt state is not emitted again.
        override fun apply(appState: AppState): OpenSourceLicenseState {
            return OpenSourceLicenseState(
                closeTapAction = modeEvent(SPAction.decoder, AppMode.UtilitySystem)
            )
        }
    }

    object OpenSourceLicenseHashMapper: Function<OpenSourceLicenseState, Int> {
        override fun apply(t: OpenSourceLicenseState): Int {
            return t.hashCode()
        }
    }

    companion object {
        val presenterName: String = "UtilitySystemOpenSourceLicensePresenter"
    }

}
