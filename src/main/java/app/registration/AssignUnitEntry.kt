/*
 * Copies the group's vibeRotorOnOff layer into the matching pedal-state entry; a null
 * vibeRotorOnOff throws.
 */
package app.registration

import app.model3.RegistSystemGroup
import app.state.AppState

internal class AssignUnitEntry(private val group: RegistSystemGroup) : (AppState) -> Unit {
    override fun invoke(it: AppState) {
        it.utility.pedalState.getVibeRotorOnOff().layer.value = group.vibeRotorOnOff!!.layer
    }
}
