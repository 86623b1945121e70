/*
 * Shows or hides the fragment's recording channel area according to whether song recording is
 * available and not disabled.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.recording

import android.view.View

import java.lang.ref.WeakReference

import jp.co.dalratix.smartpianist.parametercontroller.recording.RecordingPartUtility
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongRecController

class MidiRecStatusAreaUpdateAction(private val fragmentRef: WeakReference<RecordingMainFragment>) : (() -> Unit) {
    override fun invoke() {
        val fragment = fragmentRef.get()
        if (fragment == null) {
            return
        }

        val controller = SongRecController.instance.recordingControlSelector!!
        val isRecordingAvailable = RecordingPartUtility.isSongRecordingAvailable()
        // Starts hidden, so the area is shown only when recording is available and recordingStatus
        // reports isRecordingDisabled as false; GONE also frees its layout space.
        var isHidden = true
        if (isRecordingAvailable) {
            isHidden = controller.recordingStatus().isRecordingDisabled
        }
        fragment.binding.channelLayout.visibility = if (isHidden) View.GONE else View.VISIBLE
    }
}
