/*
 * Applied to a state, copies the group's playIntroSection setting into the rhythm state's matching
 * holder.
 */
package app.registration

import app.model3.RegistSystemGroup
import app.state.AppState

class SetGenreName (
    private val group: RegistSystemGroup
) : (AppState) -> Unit {
    override fun invoke(state: AppState) {
        state.rhythm.playIntroSection.value = group.playIntroSection
    }
}
