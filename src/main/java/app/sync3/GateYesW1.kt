/*
 * Returns true only while thruMode equals Yes; ObservationOnly gives false.
 */
package app.sync3

import app.settings7.ThruMode
import app.state.AppState

class GateYesW1(val appState: AppState) : () -> Boolean{
    override fun invoke(): Boolean = appState.spec.thruMode == ThruMode.Yes
}
