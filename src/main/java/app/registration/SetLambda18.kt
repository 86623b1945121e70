/*
 * Writes the group's glide-setting main value into pedal state mainLayerLeft.main; throws
 * NullPointerException if glideSetting or applicablePart is null.
 */
package app.registration

import app.model3.RegistSystemGroup
import app.state.AppState

internal class ApplyKeyboardMainGlide(private val registSystemGroup: RegistSystemGroup) :
    Function1<AppState, kotlin.Unit> {
    override fun invoke(
        p1: app.state.AppState,
    ) { p1.utility.pedalState.getGlideSetting().mainLayerLeft.main.value = registSystemGroup.glideSetting!!.applicablePart!!.main }
}
