/*
 * Applied to a state, copies the group's playBass setting into the rhythm state's playBass holder.
 */
package app.registration

import app.model3.RegistSystemGroup
import app.state.AppState

class SetAlbumTitle (
    private val group: RegistSystemGroup
) : (AppState) -> Unit {
    override fun invoke(state: AppState) {
        state.rhythm.playBass.value = group.playBass
    }
}
