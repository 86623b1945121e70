/*
 * Copies the group's first articulation main value into the pedal state; throws
 * NullPointerException when articulation1 is null.
 */
package app.registration

import app.model3.RegistSystemGroup
import app.state.AppState

class SetAlbumArtB (
    private val group: RegistSystemGroup
) : (AppState) -> Unit {
    override fun invoke(state: AppState) {
        state.utility.pedalState.getArticulation1().main.value = group.articulation1!!.main
    }
}
