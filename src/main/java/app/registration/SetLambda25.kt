/*
 * Copies the group's modulationMinus main value into the pedal state's matching main slot; a null
 * modulationMinus throws NullPointerException.
 */
package app.registration

import app.model3.RegistSystemGroup
import app.state.AppState

internal class ApplyKeyboardMainModulationMinus(private val registSystemGroup: RegistSystemGroup) :
    Function1<AppState, kotlin.Unit> {
    override fun invoke(
        p1: app.state.AppState,
    ) { p1.utility.pedalState.getModulationMinus().main.value = registSystemGroup.modulationMinus!!.main }
}
