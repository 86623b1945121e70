/*
 * Returns true for every snapFlag value except No, on each call.
 */
package app.sync3

import app.settings7.SnapFlag
import app.state.AppState

class GateNeZ3(val appState: AppState) : () -> Boolean{
    override fun invoke(): Boolean = appState.spec.snapFlag != SnapFlag.No
}
