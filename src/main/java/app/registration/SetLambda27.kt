/*
 * Passes the group's glideSetting range to setValue on the pedal state's glide range; a null
 * glideSetting throws NullPointerException.
 */
package app.registration

import app.model3.RegistSystemGroup
import app.state.AppState

internal class ApplySystemToggle(private val registSystemGroup: RegistSystemGroup) :
    Function1<AppState, kotlin.Unit> {
    override fun invoke(
        p1: app.state.AppState,
    ) = p1.utility.pedalState.getGlideSetting().range.setValue(registSystemGroup.glideSetting!!.range)
}
