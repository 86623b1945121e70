/*
 * Redraws the fragment's play button image when a RhythmParameter notification is playStatus.
 * Other parameters are ignored, and so are calls after the weakly held fragment is collected.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.metronome

import java.lang.ref.WeakReference

import jp.co.dalratix.smartpianist.parametercontroller.metronome_rhythm.RhythmParameter

class RhythmPlayStatusListener(private val fragmentRef: WeakReference<MetronomeFragment>): (RhythmParameter) -> Unit {
    override fun invoke(parameter: RhythmParameter) {
        fragmentRef.get()?.let { fragment ->
            if (parameter == RhythmParameter.playStatus) { fragment.updatePlayButtonImage() }
        }
    }
}
