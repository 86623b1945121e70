/*
 * Returns true for every defaultDoorState value except No, on each call.
 */
package app.sync3

import app.settings7.DefaultDoorState
import app.state.AppState

class GateNeT2(val appState: AppState) : () -> Boolean {
    override fun invoke(): Boolean = appState.spec.defaultDoorState != DefaultDoorState.No
}
