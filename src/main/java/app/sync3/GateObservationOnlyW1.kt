/*
 * Returns true only while thruMode equals ObservationOnly; any other value gives false.
 */
package app.sync3

import app.settings7.ThruMode
import app.state.AppState

class GateObservationOnlyW1(val appState: AppState) : () -> Boolean{
    override fun invoke(): Boolean = appState.spec.thruMode == ThruMode.ObservationOnly
}
