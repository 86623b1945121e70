/*
 * Returns true only while spec.connectionRequiredModeE equals ConnectionRequired, and reads the
 * setting again on every call.
 */
package app.sync3

import app.settings7.ConnectionRequiredModeE
import app.state.AppState

class GateConnectionRequiredA2(val appState: AppState) : () -> Boolean{
    override fun invoke(): Boolean = appState.spec.connectionRequiredModeE == ConnectionRequiredModeE.ConnectionRequired
}
