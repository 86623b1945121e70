/*
 * Sets the preview time slider and the play/stop button of the recording confirm fragment to one
 * shared enabled state, and does nothing once the fragment is gone.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.recording

import java.lang.ref.WeakReference

import jp.co.dalratix.smartpianist.parametercontroller.recording.RecStopFactor
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongRecController

internal class EnablePreviewPlayerAction(
        private val fragmentRef: WeakReference<RecordingConfirmMainFragment>,
        private val enabled: Boolean) : () -> Unit {

    override fun invoke() {
        val fragment = fragmentRef.get() ?: return

        val hasValidTime = fragment.previewTimeSlider.maximumValue != 0.0
        val noSuspendedOperation = SongRecController.instance.recordingControlSelector!!.stopFactor != RecStopFactor.none
        // Both controls stay off unless the slider maximum is non-zero and the stop factor is
        // other than none; e.g. maximum 0.0 with enabled true still gives false.
        val controlEnabled = if (hasValidTime && noSuspendedOperation) enabled else false

        fragment.previewTimeSlider.isEnabled = controlEnabled
        fragment.playStopButton.isEnabled = controlEnabled
    }
}
