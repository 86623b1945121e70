/*
 * Returns true for every minMaxSixOrOff value except No, on each call.
 */
package app.sync3

import app.settings7.MinMaxSixOrOff
import app.state.AppState

class GateNeV3(val appState: AppState) : () -> Boolean{
    override fun invoke(): Boolean = appState.spec.minMaxSixOrOff != MinMaxSixOrOff.No
}
