/*
 * Copies the group's modulationMinus layer value into the pedal state's matching layer slot; a
 * null modulationMinus throws NullPointerException.
 */
package app.registration

import app.model3.RegistSystemGroup
import app.state.AppState

internal class ApplyKeyboardLayerModulationMinus(private val registSystemGroup: RegistSystemGroup) :
    Function1<AppState, kotlin.Unit> {
    override fun invoke(
        p1: app.state.AppState,
    ) { p1.utility.pedalState.getModulationMinus().layer.value = registSystemGroup.modulationMinus!!.layer }
}
