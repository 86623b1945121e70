/*
 * Copies the group's modulationMinus left value into the pedal state's matching left slot; a null
 * modulationMinus throws NullPointerException.
 */
package app.registration

import app.model3.RegistSystemGroup
import app.state.AppState

internal class ApplyKeyboardLeftModulationMinus(private val registSystemGroup: RegistSystemGroup) :
    Function1<AppState, kotlin.Unit> {
    override fun invoke(
        p1: app.state.AppState,
    ) { p1.utility.pedalState.getModulationMinus().left.value = registSystemGroup.modulationMinus!!.left }
}
