/*
 * Syncs the fragment's recording flag with the song control status and, while recording, resets
 * the record window and switches the display window controller to the recording window.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.recording

import java.lang.ref.WeakReference

import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongControlStatus
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongRecController

class RecordingStatusChangedAction(private val fragmentRef: WeakReference<RecordingMainFragment>) : (() -> Unit) {
    override fun invoke() {
        val fragment = fragmentRef.get() ?: return // Weak参照フラグメントがnullの場合は、何もしない

        val songController = SongRecController.instance
        // Both controllers are unwrapped with !! before the status is checked, so each must be set
        // even when not recording.
        val channelSelector = songController.recordingControlSelector!!
        val recordingDisplayWindowController = songController.recordingDisplayWindowController!!

        // The flag is rewritten on every call, so any status other than recording clears it; the
        // window is left untouched in that case.
        fragment.isRecording = channelSelector.getSongControlStatus() === SongControlStatus.recording
        if (channelSelector.getSongControlStatus() === SongControlStatus.recording) {
            channelSelector.resetRecWindow(null)
            recordingDisplayWindowController.setWindow(RecWindow.recording)
        }
    }
}
