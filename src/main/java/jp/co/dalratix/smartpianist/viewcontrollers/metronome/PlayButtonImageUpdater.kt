/*
 * Sets the play control's highlight and blinking from whichever player it reflects. The rhythm is
 * used when rhythm start/stop is available and the app state reports the rhythm active; in every
 * other case the metronome is used. The companion's applyPlayButtonImage is that metronome path
 * and needs no updater instance.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.metronome

import app.common.util.view.ViewUtils
import java.lang.ref.WeakReference
import jp.co.dalratix.smartpianist.newarchitecture.di.DependencySetup
import jp.co.dalratix.smartpianistcore.protocols.data.state.AppState

class PlayButtonImageUpdater(private val fragmentRef: WeakReference<MetronomeFragment>) : () -> Unit {
    companion object {
        /**
         * Highlight follows the metronome's on state, and blinking is always stopped on this path.
         */
        fun applyPlayButtonImage(fragment: MetronomeFragment) {
            fragment.playControl!!.setHighlighted(
                fragment.metronomeController.isMetronomeOn)
            fragment.playControl!!.stopBlinking()
        }
    }

    @Suppress("CyclomaticComplexMethod")
    fun update(fragment: MetronomeFragment) {
        if (fragment.isRhythmStartStopAvailable()) {
            val systemManager = ViewUtils.getAppState(DependencySetup.Companion)
            // Rhythm path: highlight follows rhythm playback, and blinking starts or stops as the
            // rhythm controller's shouldBlink reports.
            if (systemManager.rhythm.isActive) {
                fragment.playControl!!.setHighlighted(
                    fragment.rhythmController.isPlaying())
                if (fragment.rhythmController.shouldBlink()) {
                    fragment.playControl!!.startBlinking()
                } else fragment.playControl!!.stopBlinking()
            } else applyPlayButtonImage(fragment)
        } else applyPlayButtonImage(fragment)
    }

    override fun invoke() {
        fragmentRef.get()?.let { fragment ->
            fragment.context?.let {
                this.update(fragment)
            }
        }
    }
}
