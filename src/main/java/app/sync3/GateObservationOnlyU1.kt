/*
 * Returns true only while observationMode equals ObservationOnly; the Yes value and all other
 * values give false.
 */
package app.sync3

import app.settings7.ObservationMode
import app.state.AppState

class GateObservationOnlyU1(val appState: AppState) : () -> Boolean {
    override fun invoke(): Boolean = appState.spec.observationMode == ObservationMode.ObservationOnly
}
