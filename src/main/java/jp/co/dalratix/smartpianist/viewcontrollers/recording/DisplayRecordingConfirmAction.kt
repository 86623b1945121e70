/*
 * Shows the recording confirm window unless it is already up. A new fragment is stored on the
 * controller, input is locked, and the fragment is presented from the current activity's fragment.
 * ConfirmWindowShownAction then runs the callback and unlocks.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.recording

import android.support.v4.media.session.MediaSessionCompat
import java.lang.ref.WeakReference
import jp.co.dalratix.smartpianist.parametercontroller.song.SongSetupWrapper
import jp.co.dalratix.smartpianist.viewcontrollers.common.ActivityStore
import jp.co.dalratix.smartpianist.viewcontrollers.common.InteractionLockManager

internal class DisplayRecordingConfirmAction(private val controllerRef: WeakReference<RecordingDisplayWindowController>, private val callback: (() -> Unit)?) : () -> Unit {
    override fun invoke() {
        val self = controllerRef.get() ?: return
        val completion = callback
        val confirmFragment = self.confirmFragment
        // An existing fragment means the window is already shown, so only the callback runs.
        if (confirmFragment == null) {
            self.confirmFragment = RecordingConfirmMainFragment()
            MediaSessionCompat.H4(SongSetupWrapper.shared, null, false, 2, null)
            // Released by the ConfirmWindowShownAction passed to present below.
            InteractionLockManager.shared.lock()
            val appearFragment = self.confirmFragment!!
            // Presenting the stored fragment keeps the controller's confirmFragment and the shown
            // window the same object.
            ActivityStore.currentActivity!!.currentFragment!!.present(appearFragment, false, ConfirmWindowShownAction(completion))
        } else {
            completion?.invoke()
        }
    }
}
