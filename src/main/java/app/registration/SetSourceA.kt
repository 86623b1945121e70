/*
 * Copies the group's portamento layer value into the pedal state's portamento; throws
 * NullPointerException when portamento is null.
 */
package app.registration

import app.model3.RegistSystemGroup
import app.state.AppState

class SetSourceA (
    private val group: RegistSystemGroup
) : (AppState) -> Unit {
    override fun invoke(state: AppState) {
        state.utility.pedalState.getPortamento().layer.value = group.portamento!!.layer
    }
}
