/*
 * Passes the group's softSetting depth to setValue on the pedal state's soft-setting depth; a null
 * softSetting throws NullPointerException.
 */
package app.registration

import app.model3.RegistSystemGroup
import app.state.AppState

internal class ApplyColumnFlag(private val registSystemGroup: RegistSystemGroup) :
    Function1<AppState, kotlin.Unit> {
    override fun invoke(
        p1: app.state.AppState,
    ) = p1.utility.pedalState.getSoftSetting().depth.setValue(registSystemGroup.softSetting!!.depth)
}
