/*
 * Writes the group's glide-setting layer into the pedal state's mainLayerLeft.layer; throws
 * NullPointerException if glideSetting or its applicablePart is null.
 */
package app.registration

import app.model3.RegistSystemGroup
import app.state.AppState

internal class ApplyKeyboardLayerGlide(private val registSystemGroup: RegistSystemGroup) :
    Function1<AppState, kotlin.Unit> {
    override fun invoke(
        p1: app.state.AppState,
    ) { p1.utility.pedalState.getGlideSetting().mainLayerLeft.layer.value = registSystemGroup.glideSetting!!.applicablePart!!.layer }
}
