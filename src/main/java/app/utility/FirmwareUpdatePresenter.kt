package app.utility

import app.action2.FirmwareUpdateExecutionState
import app.autofire.StateHolder
import app.dialog.TextFormatter
import app.store.AppStore
import ze.k_2

class FirmwareUpdatePresenter(store: AppStore, localize: TextFormatter) : StateHolder {
    override val state: k_2<FirmwareUpdateExecutionState> = store.stream
        .x0 { buildFirmwareUpdateExecutionState(it, localize) }
        .X { it.hashCode() }

    companion object {
        val tag = "UtilitySystemFirmwareUpdateExecutionPresenter"
    }
}
