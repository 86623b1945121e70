/*
 * Writes the group's soft-setting left value into pedal state mainLayerLeft.left; throws
 * NullPointerException if softSetting or applicablePart is null.
 */
package app.registration

import app.model3.RegistSystemGroup
import app.state.AppState

internal class ApplyKeyboardLeftSoft(private val registSystemGroup: RegistSystemGroup) :
    Function1<AppState, kotlin.Unit> {
    override fun invoke(
        p1: app.state.AppState,
    ) { p1.utility.pedalState.getSoftSetting().mainLayerLeft.left.value = registSystemGroup.softSetting!!.applicablePart!!.left }
}
