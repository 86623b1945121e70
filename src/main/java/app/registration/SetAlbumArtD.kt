package app.registration

import app.model3.RegistSystemGroup
import app.state.AppState

class SetAlbumArtD (
    private val group: RegistSystemGroup
) : (AppState) -> Unit {
    override fun invoke(state: AppState) {
        // Requires articulation2 to be non-null; its left value feeds coverSlot2.
        state.utility.mixerSettings.slotGroup2.coverSlot2.value = group.articulation2!!.left
    }
}
