/*
 * Maps a keyboard part to the part it should act as. Both mapPart and mapLayer pass straight to
 * resolveLayer, so a front part and a back part follow the same rule.
 */
package app.keyboard

import app.settings7.TimbreToggle
import app.settings7.TimbreToggleSP8
import app.settings7.TrackToggle
import app.state.AppState
import app.state.KeyboardPart

class LayerSwitchPolicy() : LayerMapper {
    override fun mapPart(state: AppState, frontPart: KeyboardPart): KeyboardPart {
        return resolveLayer(state, frontPart)
    }

    override fun mapLayer(state: AppState, backPart: KeyboardPart): KeyboardPart {
        return resolveLayer(state, backPart)
    }

    // Swaps main and layer when the layer's id is lower than the main's.
    fun resolveLayer(state: AppState, part: KeyboardPart): KeyboardPart {
        // Parts other than main and layer always pass through. Main and layer also pass through
        // unless the track toggle is Yes, the layer is on, and either timbre setting is Yes.
        if (part != KeyboardPart.KeyboardMain &&
            part != KeyboardPart.KeyboardLayer) return part
        if (state.spec.trackToggle != TrackToggle.Yes) return part
        if (!state.keyboardPart.getOnOffOf(KeyboardPart.KeyboardLayer).isOn) return part
        if (state.spec.timbreToggle != TimbreToggle.Yes &&
            state.spec.isTimbreUIEnabledSP8 != TimbreToggleSP8.Yes) return part

        // Both voices are forced with !!, so a missing voice throws once the guards pass. Example:
        // layer id 3 and main id 7 map Layer to Main and Main to Layer, while equal ids leave the
        // part unchanged.
        val left = state.keyboardPart.getVoiceOf(KeyboardPart.KeyboardLayer)!!.id
        val highest = state.keyboardPart.getVoiceOf(KeyboardPart.KeyboardMain)!!.id
        if (left < highest) {
            return when (part) {
                KeyboardPart.KeyboardLayer -> KeyboardPart.KeyboardMain
                else -> KeyboardPart.KeyboardLayer
            }
        }
        return part
    }
}
