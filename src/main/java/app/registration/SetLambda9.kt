/*
 * Copies the group's effectVariationOnOff main value into the pedal state's matching main slot; a
 * null effectVariationOnOff throws NullPointerException.
 */
package app.registration

import app.model3.RegistSystemGroup
import app.state.AppState

internal class ApplyKeyboardMainEffectVariation(private val registSystemGroup: RegistSystemGroup) :
    Function1<AppState, kotlin.Unit> {
    override fun invoke(
        p1: app.state.AppState,
    ) { p1.utility.pedalState.getEffectVariationOnOff().main.value = registSystemGroup.effectVariationOnOff!!.main }
}
