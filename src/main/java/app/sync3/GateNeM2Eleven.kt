/*
 * Returns true whenever syncFlag holds a value other than No.
 */
package app.sync3

import app.settings7.SyncFlag
import app.state.AppState

class GateNeM2Eleven(val appState: AppState) : () -> Boolean{
    override fun invoke(): Boolean = appState.spec.syncFlag != SyncFlag.No
}
