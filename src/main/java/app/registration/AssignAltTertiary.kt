/*
 * Copies the group's sustainSetting main value into the pedal sustain setting; a null
 * sustainSetting throws.
 */
package app.registration

import app.model3.RegistSystemGroup
import app.state.AppState

internal class AssignAltTertiary(private val group: RegistSystemGroup) : (AppState) -> Unit {
    override fun invoke(it: AppState) {
        it.utility.pedalState.getSustainSetting().main.value = group.sustainSetting!!.main
    }
}
