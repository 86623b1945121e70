/*
 * Copies the group's volume setting song value into the pedal volume setting; throws
 * NullPointerException when volumeSetting is null.
 */
package app.registration

import app.model3.RegistSystemGroup
import app.state.AppState

class SetSecondaryArtE (
    private val group: RegistSystemGroup
) : (AppState) -> Unit {
    override fun invoke(state: AppState) {
        state.utility.pedalState.getVolumeSetting().song.value = group.volumeSetting!!.song
    }
}
