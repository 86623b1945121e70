/*
 * Copies the group's alternate modulation left value into the pedal state; throws
 * NullPointerException when modulationAlt is null.
 */
package app.registration

import app.model3.RegistSystemGroup
import app.state.AppState

class SetHeaderArtB (
    private val group: RegistSystemGroup
) : (AppState) -> Unit {
    override fun invoke(state: AppState) {
        state.utility.pedalState.getModulationAlt().left.value = group.modulationAlt!!.left
    }
}
