/*
 * Puts the confirm fragment's volume slider into device-volume mode, then calls x4 on its root
 * view; does nothing once the fragment is gone.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.recording

import android.support.v4.media.session.MediaSessionCompat

import java.lang.ref.WeakReference

internal class SetupSliderForDeviceVolumeAction(
        private val fragmentRef: WeakReference<RecordingConfirmMainFragment>) : () -> Unit {

    override fun invoke() {
        fragmentRef.get()?.apply {
            volumeSliderView.mpVolumeViewModeEnabled = true
            MediaSessionCompat.x4(this.rootView)
        }
    }
}
