/*
 * Copies the group's second articulation layer value into the pedal state; throws
 * NullPointerException when articulation2 is null.
 */
package app.registration

import app.model3.RegistSystemGroup
import app.state.AppState

class SetAlbumArtC (
    private val group: RegistSystemGroup
) : (AppState) -> Unit {
    override fun invoke(state: AppState) {
        state.utility.pedalState.getArticulation2().layer.value = group.articulation2!!.layer
    }
}
