/*
 * Returns true only while observationMode equals Yes; ObservationOnly gives false.
 */
package app.sync3

import app.settings7.ObservationMode
import app.state.AppState

class GateYesU1(val appState: AppState) : () -> Boolean{
    override fun invoke(): Boolean = appState.spec.observationMode == ObservationMode.Yes
}
