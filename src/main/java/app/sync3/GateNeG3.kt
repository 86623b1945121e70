/*
 * Returns true whenever showToggle holds a value other than No.
 */
package app.sync3

import app.settings7.ShowToggle
import app.state.AppState

class GateNeG3(val appState: AppState) : () -> Boolean {
    override fun invoke(): Boolean = appState.spec.showToggle != ShowToggle.No
}
