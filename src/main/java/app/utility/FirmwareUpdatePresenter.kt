/*
 * Turns each store snapshot into a firmware update execution state through an aliased builder and
 * republishes it only when its hash code changes from the prior emission.
 */
package app.utility

import app.action2.FirmwareUpdateExecutionState
import app.autofire.StateHolder
import app.dialog.TextFormatter
import app.store.AppStore
import io.reactivex.Observable
import app.utility.FirmwareMenuItems.items as buildFirmwareUpdateExecutionState

class FirmwareUpdatePresenter(store: AppStore, localize: TextFormatter) : StateHolder {
    /**
     * Equal hashes count as duplicates, so a new state that happens to share the previous hash is
     * dropped.
     */
    override val state: Observable<FirmwareUpdateExecutionState> = store.stream
        .map { buildFirmwareUpdateExecutionState(it, localize) }
        .distinctUntilChanged { it.hashCode() }

    companion object {
        val tag = "UtilitySystemFirmwareUpdateExecutionPresenter"
    }
}
