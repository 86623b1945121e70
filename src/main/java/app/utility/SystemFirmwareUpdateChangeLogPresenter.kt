/*
 * Streams the firmware-update change-log state. Each store state goes through `buildMainState`,
 * and consecutive results with equal hash codes are dropped, so subscribers see only changed
 * states.
 */
package app.utility

import app.action2.FirmwareUpdateInformationState
import app.autofire.StateHolder
import app.dialog.TextFormatter
import app.state.AppState
import app.store.AppStore

class SystemFirmwareUpdateChangeLogPresenter(store: AppStore, localize: TextFormatter) : StateHolder {
    override val state: io.reactivex.Observable<FirmwareUpdateInformationState>

    companion object {
        var presenterName = "UtilitySystemFirmwareUpdateChangeLogPresenter"
            private set
    }

    init {
        // The map runs on every store emission, and the hash comparison afterwards filters out
        // results that have not changed.
        state = store
            .stream
            .map(ChangeLogStateMapper(localize))
            .distinctUntilChanged(ChangeLogHashMapper)
    }

    private object ChangeLogHashMapper : io.reactivex.functions.Function<FirmwareUpdateInformationState, Int> {
        override fun apply(t: FirmwareUpdateInformationState): Int {
            return t.hashCode()
        }
    }

    private class ChangeLogStateMapper(val localize: TextFormatter) : io.reactivex.functions.Function<AppState, FirmwareUpdateInformationState> {
        /**
         * Delegates the whole state construction to `buildMainState`, which gets the same
         * formatter.
         */
        override fun apply(appState: AppState): FirmwareUpdateInformationState =
            buildMainState(appState, localize)
    }
}
