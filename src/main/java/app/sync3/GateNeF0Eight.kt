/*
 * Returns true whenever dampToggle holds a value other than No.
 */
package app.sync3

import app.settings7.DampToggle
import app.state.AppState

class GateNeF0Eight(val appState: AppState) : () -> Boolean {
    override fun invoke(): Boolean = appState.spec.dampToggle != DampToggle.No
}
