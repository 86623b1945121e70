/*
 * Refreshes the play button's enabled state while the menu fragment still exists, and leaves the
 * button untouched when rhythm start/stop is unavailable.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common.commonmenu

import java.lang.ref.WeakReference
import jp.co.dalratix.smartpianist.parametercontroller.metronome_rhythm.MetronomeController
import jp.co.dalratix.smartpianist.parametercontroller.metronome_rhythm.RhythmControllerProvider

class CommonMenuFragmentUpdateMetronomeButtonLambda(
    private val weakFragment: WeakReference<CommonMenuFragment>
) : () -> Unit {
    override fun invoke() {
        val fragment = weakFragment.get() ?: return

        if (!fragment.isRhythmStartStopUnavailable()) {
            val rhythmController = RhythmControllerProvider.controller
            // The button is enabled if the metronome is on or the rhythm is playing with sync; for
            // example, metronome off with rhythm stopped disables it.
            val isBtnEnabled = MetronomeController.instance.isMetronomeOn || rhythmController.isRhythmPlayingWithSync()

            fragment.binding.playButton.isEnabled = isBtnEnabled
        }
    }
}
