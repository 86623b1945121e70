/*
 * Finds which tempo segment should appear selected. For each entry of types in order, it reads
 * Pid.STYLE_TEMPO_RESET from the controller's parameter storage, maps 0 to lock and 2 to reset,
 * and returns the first index whose type equals the mapped type, or -1 if none does.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.style.stylesetting

import android.support.v4.media.session.MediaSessionCompat

import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.parametercontroller.style.StyleController
import jp.co.dalratix.smartpianist.parametercontroller.style.StyleTempoResetType

class TempoSegmentSelectedIndex(val types: List<StyleTempoResetType>, val controller: StyleController): () -> Int {
    override operator fun invoke(): Int {
        types.forEachIndexed { index, value ->
            val resetValue = when(MediaSessionCompat.L5(controller.parameterStorage, Pid.STYLE_TEMPO_RESET, null, null, 6, null) as Int) {
                0 -> StyleTempoResetType.lock
                2 -> StyleTempoResetType.reset
                else -> {
                    // Any other value falls back to reset
                    MediaSessionCompat.H(null, null, 0, 7)
                    StyleTempoResetType.reset
                }
            }
            // Example: with types [lock, reset] and a stored value of 2, the value maps to reset,
            // so index 0 is skipped and index 1 is returned.
            if (value == resetValue) {
                return index
            }
        }
        // No matching segment
        return -1
    }
}
