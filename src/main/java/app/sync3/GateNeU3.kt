/*
 * Returns true whenever bendRangeMode holds a value other than No.
 */
package app.sync3

import app.settings7.BendRangeMode
import app.state.AppState

class GateNeU3(val appState: AppState) : () -> Boolean{
    override fun invoke(): Boolean = appState.spec.bendRangeMode != BendRangeMode.No
}
