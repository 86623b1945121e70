/*
 * Copies the group's sostenuto layer value into the pedal state's sostenuto layer; a null
 * sostenuto throws NullPointerException.
 */
package app.registration

import app.model3.RegistSystemGroup
import app.state.AppState

internal class ApplyKeyboardLayerSostenuto(private val registSystemGroup: RegistSystemGroup) :
    Function1<AppState, kotlin.Unit> {
    override fun invoke(
        p1: app.state.AppState,
    ) { p1.utility.pedalState.getSostenuto().layer.value = registSystemGroup.sostenuto!!.layer }
}
