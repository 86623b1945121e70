/*
 * Sets whether the confirm fragment's volume slider takes input; the requested state is applied
 * directly unless the recording control state is active.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.recording

import android.support.v4.media.session.MediaSessionCompat

import java.lang.ref.WeakReference

import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongRecController

internal class EnableVolumeSliderAction(
        private val fragmentRef: WeakReference<RecordingConfirmMainFragment>,
        private val enabled: Boolean) : () -> Unit {

    override fun invoke() {
        val fragment = fragmentRef.get() ?: return

        // While the control state is active, the requested state holds only if K2 for
        // VOLUME_SONG_ALL returns true; otherwise the slider is forced off whatever enabled says.
        if (SongRecController.instance.recordingControlSelector!!.controlState.isActive) {
            if (MediaSessionCompat.K2(Pid.VOLUME_SONG_ALL, null, 2)) {
                fragment.volumeSliderView.isEnabled = enabled
            } else {
                fragment.volumeSliderView.isEnabled = false
            }
        } else {
            fragment.volumeSliderView.isEnabled = enabled
        }
    }
}
