/*
 * Copies the group's second articulation left value into the pedal state; throws
 * NullPointerException when articulation2 is null.
 */
package app.registration

import app.model3.RegistSystemGroup
import app.state.AppState

class SetAlbumArtD (
    private val group: RegistSystemGroup
) : (AppState) -> Unit {
    override fun invoke(state: AppState) {
        state.utility.pedalState.getArticulation2().left.value = group.articulation2!!.left
    }
}
