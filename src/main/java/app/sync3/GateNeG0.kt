/*
 * Returns true whenever arpToggle holds a value other than No.
 */
package app.sync3

import app.settings7.ArpToggle
import app.state.AppState

class GateNeG0(val appState: AppState) : () -> Boolean{
    override fun invoke(): Boolean = appState.spec.arpToggle != ArpToggle.No
}
