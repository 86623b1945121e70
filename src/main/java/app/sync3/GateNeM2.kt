/*
 * Returns true for every syncFlag value except No, on each call.
 */
package app.sync3

import app.settings7.SyncFlag
import app.state.AppState

class GateNeM2(val appState: AppState) : () -> Boolean{
    override fun invoke(): Boolean = appState.spec.syncFlag != SyncFlag.No
}
