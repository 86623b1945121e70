/*
 * Copies the group's modulation layer value into the pedal state's modulation; throws
 * NullPointerException when modulation is null.
 */
package app.registration

import app.model3.RegistSystemGroup
import app.state.AppState

class SetFooterArt (
    private val group: RegistSystemGroup
) : (AppState) -> Unit {
    override fun invoke(state: AppState) {
        state.utility.pedalState.getModulation().layer.value = group.modulation!!.layer
    }
}
