/*
 * Copies the group's modulationMinusAlt left value into the pedal state's matching left slot; a
 * null modulationMinusAlt throws NullPointerException.
 */
package app.registration

import app.model3.RegistSystemGroup
import app.state.AppState

internal class ApplyKeyboardLeftModulationMinusAlt(private val registSystemGroup: RegistSystemGroup) :
    Function1<AppState, kotlin.Unit> {
    override fun invoke(
        p1: app.state.AppState,
    ) { p1.utility.pedalState.getModulationMinusAlt().left.value = registSystemGroup.modulationMinusAlt!!.left }
}
