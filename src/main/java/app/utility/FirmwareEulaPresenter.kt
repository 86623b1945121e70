package app.utility

import app.action2.EmphasizedLabelListState
import app.autofire.StateHolder
import app.dialog.TextFormatter
import app.store.AppStore
import ze.k_2

class FirmwareEulaPresenter(store: AppStore, localize: TextFormatter) : StateHolder {
    /**
     * Every store emission rebuilds the whole EULA state through buildEulaState from that
     * snapshot.
     */
    override val state: k_2<EmphasizedLabelListState> = store.stream.x0 { buildEulaState(it, localize)}
        .X { it.hashCode() }

    companion object {
        val tag = "UtilitySystemFirmwareUpdateEulaPresenter"
    }
}
