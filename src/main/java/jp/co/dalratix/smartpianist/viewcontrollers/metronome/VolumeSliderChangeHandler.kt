/*
 * Writes each slider value to the metronome volume, rounded to the nearest integer (63.5 becomes
 * 64, 63.4 becomes 63), with errors going to MetronomeVolumeErrorHandler; nothing is written once
 * the fragment is gone.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.metronome

import java.lang.ref.WeakReference
import jp.co.dalratix.smartpianist.viewcontrollers.common.commonviews.ParameterRangeManageable

class VolumeSliderChangeHandler(private val fragmentRef: WeakReference<MetronomeFragment>) : (ParameterRangeManageable, Double) -> Unit {
    override fun invoke(slider: ParameterRangeManageable, value: Double) {
        fragmentRef.get()?.let { fragment ->
            fragment.metronomeController
                .setVolume(Math.round(value.toFloat()), MetronomeVolumeErrorHandler)
        }
    }
}
