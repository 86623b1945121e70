/*
 * Copies the main value of the volume setting's applicable part into the pedal mainLayerLeft;
 * volumeSetting and applicablePart must be non-null.
 */
package app.registration

import app.model3.RegistSystemGroup
import app.state.AppState

class SetSecondaryArtC (
    private val group: RegistSystemGroup
) : (AppState) -> Unit {
    override fun invoke(state: AppState) {
        state.utility.pedalState.getVolumeSetting().mainLayerLeft.main.value = group.volumeSetting!!.applicablePart!!.main
    }
}
