/*
 * Copies the group's organRotarySlowFast left into the matching pedal-state entry; a null
 * organRotarySlowFast throws.
 */
package app.registration

import app.model3.RegistSystemGroup
import app.state.AppState

internal class AssignSecondaryEntry(private val group: RegistSystemGroup) : (AppState) -> Unit {
    override fun invoke(it: AppState) {
        it.utility.pedalState.getOrganRotarySlowFast().left.value = group.organRotarySlowFast!!.left
    }
}
