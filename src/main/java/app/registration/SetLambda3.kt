/*
 * Copies the group's effectVariationOnOff layer value into the pedal state's matching layer slot;
 * a null effectVariationOnOff throws NullPointerException.
 */
package app.registration

import app.model3.RegistSystemGroup
import app.state.AppState

internal class ApplyKeyboardLayerEffectVariation(private val registSystemGroup: RegistSystemGroup) :
    Function1<AppState, kotlin.Unit> {
    override fun invoke(
        p1: app.state.AppState,
    ) { p1.utility.pedalState.getEffectVariationOnOff().layer.value = registSystemGroup.effectVariationOnOff!!.layer }
}
