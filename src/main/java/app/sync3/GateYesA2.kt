/*
 * Returns true only for ConnectionRequiredModeE.Yes, so the ConnectionRequired value gives false
 * here.
 */
package app.sync3

import app.settings7.ConnectionRequiredModeE
import app.state.AppState

class GateYesA2(val appState: AppState) : () -> Boolean{
    override fun invoke(): Boolean = appState.spec.connectionRequiredModeE == ConnectionRequiredModeE.Yes
}
