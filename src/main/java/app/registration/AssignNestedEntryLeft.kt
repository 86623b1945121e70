package app.registration

import app.model3.RegistSystemGroup
import app.state.AppState

internal class AssignNestedEntryLeft(private val group: RegistSystemGroup) : (AppState) -> Unit {
    override fun invoke(it: AppState) {
        // Throws when pitchBendSetting or its applicablePart is null; copies only left.
        it.utility.partSettings.pitchBendSetting.applicablePart.left.value = group.pitchBendSetting!!.applicablePart!!.left
    }
}
