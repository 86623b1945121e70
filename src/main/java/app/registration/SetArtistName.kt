/*
 * Applied to a state, copies the group's playEndingSection setting into the rhythm state's
 * matching holder.
 */
package app.registration

import app.model3.RegistSystemGroup
import app.state.AppState

class SetArtistName (
    private val group: RegistSystemGroup
) : (AppState) -> Unit {
    override fun invoke(state: AppState) {
        state.rhythm.playEndingSection.value = group.playEndingSection
    }
}
