/*
 * Reads the metronome volume from parameter storage and sets the slider to it through
 * setValueOnlyNoTracking, skipping fragments without a context. It holds the fragment strongly,
 * unlike the weakly referencing updaters.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.metronome

import android.support.v4.media.session.MediaSessionCompat

class VolumeSliderUpdater(private val fragment: MetronomeFragment) : () -> Unit {
    override fun invoke() {
        fragment.context?.let {
            val volume = fragment.metronomeController.run {
                (MediaSessionCompat.L5(this.parameterStorage, this.volumePid, null, null, 6, null) as Int).toDouble()
            }
            fragment.binding.volumeSlider.setValueOnlyNoTracking(volume)
        }
    }
}
