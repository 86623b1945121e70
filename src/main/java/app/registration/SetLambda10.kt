/*
 * Copies the group's modulationMinusAlt layer value into the pedal state's matching layer slot; a
 * null modulationMinusAlt throws NullPointerException.
 */
package app.registration

import app.model3.RegistSystemGroup
import app.state.AppState

internal class ApplyKeyboardLayerModulationMinusAlt(private val registSystemGroup: RegistSystemGroup) :
    Function1<AppState, kotlin.Unit> {
    override fun invoke(
        p1: app.state.AppState,
    ) { p1.utility.pedalState.getModulationMinusAlt().layer.value = registSystemGroup.modulationMinusAlt!!.layer }
}
