/*
 * Returns true when loopToggle isn't No, a piano selection exists, and SyncChecks.isExcluded
 * accepts the connection state. The checks run left to right and stop at the first failure.
 */
package app.sync3

import app.settings7.LoopToggle
import app.state.AppState

class GateNeEAndNotNullAndValid(val appState: AppState) : () -> Boolean {
    override fun invoke(): Boolean = appState.spec.loopToggle != LoopToggle.No &&
            appState.piano.selection() != null && SyncChecks.isExcluded(appState.connection.state())
}
