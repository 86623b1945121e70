/*
 * Applied to a state, copies the group's micVocalEffectOnOff setting into the utility state's
 * matching holder.
 */
package app.registration

import app.model3.RegistSystemGroup
import app.state.AppState

class SetTrackTitle (
    private val group: RegistSystemGroup
) : (AppState) -> Unit {
    override fun invoke(state: AppState) {
        state.utility.micVocalEffectOnOff.value = group.micVocalEffectOnOff
    }
}
