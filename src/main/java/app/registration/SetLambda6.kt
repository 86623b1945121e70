/*
 * Copies the group's effectVariationOnOff left value into the pedal state's matching left slot; a
 * null effectVariationOnOff throws NullPointerException.
 */
package app.registration

import app.model3.RegistSystemGroup
import app.state.AppState

internal class ApplyKeyboardLeftEffectVariation(private val registSystemGroup: RegistSystemGroup) :
    Function1<AppState, kotlin.Unit> {
    override fun invoke(
        p1: app.state.AppState,
    ) { p1.utility.pedalState.getEffectVariationOnOff().left.value = registSystemGroup.effectVariationOnOff!!.left }
}
