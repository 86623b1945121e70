/*
 * Copies applicablePart's layer into the pedal pitch-bend getMainLayerLeft() entry; throws if
 * pitchBendSetting or applicablePart is null.
 */
package app.registration

import app.model3.RegistSystemGroup
import app.state.AppState

internal class AssignNestedEntryLayer(private val group: RegistSystemGroup) : (AppState) -> Unit {
    override fun invoke(it: AppState) {
        it.utility.pedalState.getPitchBendSetting().getMainLayerLeft().layer.value = group.pitchBendSetting!!.applicablePart!!.layer
    }
}
