/*
 * Asks the confirm fragment to set up its volume slider again, and skips the call once the weakly
 * held fragment is collected.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.recording

import java.lang.ref.WeakReference

internal class VolumeChangeHandlerAction(
        private val fragmentRef: WeakReference<RecordingConfirmMainFragment>
) : () -> Unit {

    override fun invoke() {
        val fragment = fragmentRef.get() ?: return

        fragment.setupVolumeSlider()
    }
}
