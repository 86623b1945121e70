/*
 * Copies the group's volume setting mic value into the pedal volume setting; throws
 * NullPointerException when volumeSetting is null.
 */
package app.registration

import app.model3.RegistSystemGroup
import app.state.AppState

class SetSecondaryArtD (
    private val group: RegistSystemGroup
) : (AppState) -> Unit {
    override fun invoke(state: AppState) {
        state.utility.pedalState.getVolumeSetting().mic.value = group.volumeSetting!!.mic
    }
}
