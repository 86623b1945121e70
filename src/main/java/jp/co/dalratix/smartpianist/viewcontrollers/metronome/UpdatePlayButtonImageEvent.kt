/*
 * Redraws the fragment's play button image if the weakly referenced fragment still exists.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.metronome

import java.lang.ref.WeakReference

class UpdatePlayButtonImageEvent(private val fragmentRef: WeakReference<MetronomeFragment>): () -> Unit {
    override fun invoke() {
        fragmentRef.get()?.updatePlayButtonImage()
    }
}
