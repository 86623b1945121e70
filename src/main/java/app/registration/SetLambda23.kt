/*
 * Copies the group's sostenuto left value into the pedal state's sostenuto left; a null sostenuto
 * throws NullPointerException.
 */
package app.registration

import app.model3.RegistSystemGroup
import app.state.AppState

internal class ApplyKeyboardLeftSostenuto(private val registSystemGroup: RegistSystemGroup) :
    Function1<AppState, kotlin.Unit> {
    override fun invoke(
        p1: app.state.AppState,
    ) { p1.utility.pedalState.getSostenuto().left.value = registSystemGroup.sostenuto!!.left }
}
