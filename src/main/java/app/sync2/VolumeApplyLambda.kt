/*
 * Function object that writes one keyboard part's volume into an AppState; VolumeSyncResultHandler
 * passes it to dispatchUpdate.
 */
package app.sync2

import app.state.AppState
import app.state.KeyboardPart

internal class VolumeApplyLambda(
    private val part: KeyboardPart,
    private val volume: Long
) : (AppState) -> Unit {
    override fun invoke(state: AppState) = applyVolume(state)

    private fun applyVolume(state: AppState) {
        state.part.setVolumeLevel(part, volume)
    }

}
