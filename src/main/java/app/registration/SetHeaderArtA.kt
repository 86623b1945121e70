/*
 * Copies the group's alternate modulation layer value into the pedal state; throws
 * NullPointerException when modulationAlt is null.
 */
package app.registration

import app.model3.RegistSystemGroup
import app.state.AppState

class SetHeaderArtA (
    private val group: RegistSystemGroup
) : (AppState) -> Unit {
    override fun invoke(state: AppState) {
        state.utility.pedalState.getModulationAlt().layer.value = group.modulationAlt!!.layer
    }
}
