/*
 * Returns true only while sustainMode equals ObservationOnly; any other value gives false.
 */
package app.sync3

import app.settings7.SustainMode
import app.state.AppState

class GateObservationOnlyV1(val appState: AppState) : () -> Boolean{
    override fun invoke(): Boolean = appState.spec.sustainMode == SustainMode.ObservationOnly
}
