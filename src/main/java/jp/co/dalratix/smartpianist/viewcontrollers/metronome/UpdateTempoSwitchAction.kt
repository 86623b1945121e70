/*
 * Sets the fragment's bassSw switch from rhythmController.isBass(), and does nothing once the
 * weakly held fragment is collected.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.metronome

import java.lang.ref.WeakReference

class UpdateTempoSwitchAction(private val fragmentRef: WeakReference<MetronomeFragment>): () -> Unit {
    override fun invoke() {
        fragmentRef.get()?.let { fragment ->
            fragment.binding.bassSw.setOn(fragment.rhythmController.isBass())
        }
    }
}
