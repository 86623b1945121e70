/*
 * Returns true whenever octaveToggle holds a value other than No.
 */
package app.sync3

import app.settings7.OctaveToggle
import app.state.AppState

class GateNeV1Nine(val appState: AppState) : () -> Boolean {
    override fun invoke(): Boolean = appState.spec.octaveToggle != OctaveToggle.No
}
