/*
 * Applied to a state, copies the group's recordingRhythm into the rhythm state's recordingRhythm
 * holder.
 */
package app.registration

import app.model3.RegistSystemGroup
import app.state.AppState

class SetAlbumId (
    private val group: RegistSystemGroup
) : (AppState) -> Unit {
    override fun invoke(state: AppState) {
        state.rhythm.recordingRhythm.value = group.recordingRhythm
    }
}
