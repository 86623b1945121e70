/*
 * Copies the group's organRotarySlowFast main into the matching pedal-state entry; a null
 * organRotarySlowFast throws.
 */
package app.registration

import app.model3.RegistSystemGroup
import app.state.AppState

internal class AssignTertiaryEntry(private val group: RegistSystemGroup) : (AppState) -> Unit {
    override fun invoke(it: AppState) {
        it.utility.pedalState.getOrganRotarySlowFast().main.value = group.organRotarySlowFast!!.main
    }
}
