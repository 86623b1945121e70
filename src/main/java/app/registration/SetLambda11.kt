/*
 * Writes the group's soft-setting layer into pedal state mainLayerLeft.layer; throws
 * NullPointerException if softSetting or its applicablePart is null.
 */
package app.registration

import app.model3.RegistSystemGroup
import app.state.AppState

internal class ApplyKeyboardLayerSoft(private val registSystemGroup: RegistSystemGroup) :
    Function1<AppState, kotlin.Unit> {
    override fun invoke(
        p1: app.state.AppState,
    ) { p1.utility.pedalState.getSoftSetting().mainLayerLeft.layer.value = registSystemGroup.softSetting!!.applicablePart!!.layer }
}
