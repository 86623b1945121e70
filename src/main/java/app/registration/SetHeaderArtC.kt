/*
 * Copies the group's alternate modulation main value into the pedal state; throws
 * NullPointerException when modulationAlt is null.
 */
package app.registration

import app.model3.RegistSystemGroup
import app.state.AppState

class SetHeaderArtC (
    private val group: RegistSystemGroup
) : (AppState) -> Unit {
    override fun invoke(state: AppState) {
        state.utility.pedalState.getModulationAlt().main.value = group.modulationAlt!!.main
    }
}
