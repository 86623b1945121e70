/*
 * Copies the left value of the volume setting's applicable part into the pedal mainLayerLeft;
 * volumeSetting and applicablePart must be non-null.
 */
package app.registration

import app.model3.RegistSystemGroup
import app.state.AppState

class SetSecondaryArtB (
    private val group: RegistSystemGroup
) : (AppState) -> Unit {
    override fun invoke(state: AppState) {
        state.utility.pedalState.getVolumeSetting().mainLayerLeft.left.value = group.volumeSetting!!.applicablePart!!.left
    }
}
