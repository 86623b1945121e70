package jp.co.dalratix.smartpianist.viewcontrollers.recording

import java.lang.ref.WeakReference

/**
 * Closes the confirm screen when the recording connection status reports true.
 */
internal class RecordingConnectStatusChangedCallback constructor(private val fragmentRef: WeakReference<RecordingConfirmMainFragment>) : Function1<Boolean, Unit> {
    /**
     * Only a true status closes the screen. False is ignored, as is any call after the fragment is
     * collected.
     */
    override fun invoke(enabled: Boolean) {
        val fragment = this.fragmentRef.get()
        if (fragment != null && enabled) {
            fragment.terminateConfirmVC(null, true, true, null)
        }
    }
}
