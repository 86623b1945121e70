/*
 * Returns true for every octaveToggle value except No, on each call.
 */
package app.sync3

import app.settings7.OctaveToggle
import app.state.AppState

class GateNeV1(val appState: AppState) : () -> Boolean{
    override fun invoke(): Boolean = appState.spec.octaveToggle != OctaveToggle.No
}
