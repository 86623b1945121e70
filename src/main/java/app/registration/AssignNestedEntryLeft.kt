/*
 * Copies applicablePart's left into the pedal pitch-bend getMainLayerLeft() entry; throws if
 * pitchBendSetting or applicablePart is null.
 */
package app.registration

import app.model3.RegistSystemGroup
import app.state.AppState

internal class AssignNestedEntryLeft(private val group: RegistSystemGroup) : (AppState) -> Unit {
    override fun invoke(it: AppState) {
        it.utility.pedalState.getPitchBendSetting().getMainLayerLeft().left.value = group.pitchBendSetting!!.applicablePart!!.left
    }
}
