/*
 * Copies the group's modulation main value into the pedal state's modulation main; a null
 * modulation throws NullPointerException.
 */
package app.registration

import app.model3.RegistSystemGroup
import app.state.AppState

internal class ApplyKeyboardMainModulation(private val registSystemGroup: RegistSystemGroup) :
    Function1<AppState, kotlin.Unit> {
    override fun invoke(
        p1: app.state.AppState,
    ) { p1.utility.pedalState.getModulation().main.value = registSystemGroup.modulation!!.main }
}
