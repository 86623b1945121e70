/*
 * Copies the group's portamento left value into the pedal state's portamento; throws
 * NullPointerException when portamento is null.
 */
package app.registration

import app.model3.RegistSystemGroup
import app.state.AppState

class SetSourceB (
    private val group: RegistSystemGroup
) : (AppState) -> Unit {
    override fun invoke(state: AppState) {
        state.utility.pedalState.getPortamento().left.value = group.portamento!!.left
    }
}
