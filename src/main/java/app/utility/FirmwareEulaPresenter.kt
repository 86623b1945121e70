/*
 * Maps every store snapshot to an EULA state via buildEulaState with the given formatter, passing
 * downstream only states whose hash differs from the previous emission.
 */
package app.utility

import app.action2.FirmwareUpdateInformationState
import app.autofire.StateHolder
import app.dialog.TextFormatter
import app.store.AppStore
import io.reactivex.Observable

class FirmwareEulaPresenter(store: AppStore, localize: TextFormatter) : StateHolder {
    override val state: Observable<FirmwareUpdateInformationState> = store.stream.map { buildEulaState(it, localize)}
        .distinctUntilChanged { it.hashCode() }

    companion object {
        val tag = "UtilitySystemFirmwareUpdateEulaPresenter"
    }
}
