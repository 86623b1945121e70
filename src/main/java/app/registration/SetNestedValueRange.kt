/*
 * Passes the group's pitch-bend range to the pedal pitch-bend getRange() setter; a null
 * pitchBendSetting throws.
 */
package app.registration

import app.model3.RegistSystemGroup
import app.state.AppState

internal class SetNestedValueRange(private val group: RegistSystemGroup) : (AppState) -> Unit {
    override fun invoke(it: AppState) {
        it.utility.pedalState.getPitchBendSetting().getRange().setValue(group.pitchBendSetting!!.range)
    }
}
