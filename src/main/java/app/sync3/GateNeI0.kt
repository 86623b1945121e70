/*
 * Returns true for every aftertouchToggle value except No, on each call.
 */
package app.sync3

import app.settings7.AftertouchToggle
import app.state.AppState

class GateNeI0(val appState: AppState) : () -> Boolean{
    override fun invoke(): Boolean = appState.spec.aftertouchToggle != AftertouchToggle.No
}
