package app.utility

import app.action2.OpenSourceLicenseState
import app.action2.SPAction
import app.autofire.StateHolder
import app.autofire.modeEvent
import app.dialog.TextFormatter
import app.model3.AppMode
import app.state.AppState
import app.store.AppStore
import app.rx.function.i_2
import ze.k_2

/**
 * Holds no mutable state; every emission is derived from the store stream through the two nested
 * mappers.
 */
class UtilitySystemOpenSourceLicensePresenter(
    store: AppStore,
    localize: TextFormatter
): StateHolder {

    // Emits only when the state's hash code changes
    override val state: k_2<OpenSourceLicenseState> = store
        .stream
        .x0(OpenSourceLicenseStateMapper)
        .X(OpenSourceLicenseHashMapper)

    /**
     * Ignores appState, so every store emission maps to an equal state whose action is built from
     * AppMode.UtilitySystem with SPAction.decoder.
     */
    object OpenSourceLicenseStateMapper: i_2<AppState, OpenSourceLicenseState> {
        override fun apply(appState: AppState): OpenSourceLicenseState {
            return OpenSourceLicenseState(
                action = modeEvent(SPAction.decoder, AppMode.UtilitySystem)
            )
        }
    }

    /**
     * The state's hashCode must cover every field the view reads, or changes are not passed on.
     */
    object OpenSourceLicenseHashMapper: i_2<OpenSourceLicenseState, Int> {
        override fun apply(t: OpenSourceLicenseState): Int {
            return t.hashCode()
        }
    }

    companion object {
        val presenterName: String = "UtilitySystemOpenSourceLicensePresenter"
    }

}
