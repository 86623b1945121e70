/*
 * Writes the group's soft-setting main value into pedal state mainLayerLeft.main; throws
 * NullPointerException if softSetting or applicablePart is null.
 */
package app.registration

import app.model3.RegistSystemGroup
import app.state.AppState

internal class ApplyKeyboardMainSoft(private val registSystemGroup: RegistSystemGroup) :
    Function1<AppState, kotlin.Unit> {
    override fun invoke(
        p1: app.state.AppState,
    ) { p1.utility.pedalState.getSoftSetting().mainLayerLeft.main.value = registSystemGroup.softSetting!!.applicablePart!!.main }
}
