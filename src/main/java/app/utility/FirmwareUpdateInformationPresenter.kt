/*
 * Turns each app state from the store into a firmware update notes screen state, built by
 * buildFirmUpdateNotesState with the given formatter, and exposes the result as this holder's
 * state stream. A new app state that yields a screen state with the same hash code does not reach
 * subscribers again.
 */
package app.utility

import app.action2.FirmwareUpdateInformationState
import app.autofire.StateHolder
import app.dialog.TextFormatter
import app.state.AppState
import app.store.AppStore

class FirmwareUpdateInformationPresenter(
    store: AppStore,
    localize: TextFormatter
) : StateHolder {
    // Emits a new state only when its hash code changes.
    override val state = store.stream
        .map(FirmwareUpdateInformationStateMapper(localize))
        .distinctUntilChanged(StateHashMapper)

    class FirmwareUpdateInformationStateMapper(
        private val localize: TextFormatter
    ) : io.reactivex.functions.Function<AppState, FirmwareUpdateInformationState> {
        override fun apply(appState: AppState) = buildFirmUpdateNotesState(appState, localize)
    }

    private object StateHashMapper : io.reactivex.functions.Function<FirmwareUpdateInformationState, Int> {
        override fun apply(t: FirmwareUpdateInformationState) = t.hashCode()
    }

    companion object {
        /**
         * Declared as a var on the companion object, so one value is shared by all instances.
         */
        var presenterName = "UtilitySystemFirmwareUpdateInformationPresenter"
    }
}
