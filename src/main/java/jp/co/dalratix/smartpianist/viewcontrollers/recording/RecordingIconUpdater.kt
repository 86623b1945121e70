/*
 * Sets the record button's opacity and enabled state from the current recording format. Audio
 * always leaves the button fully opaque and enabled. With MIDI, the button is dimmed to half
 * opacity and disabled when song recording is available but no channel part is on. Part states
 * come from the controller selector's part controller, and the method returns early if the
 * fragment is gone.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.recording

import android.view.View
import java.lang.ref.WeakReference
import jp.co.dalratix.smartpianist.parametercontroller.mixer.PartState
import jp.co.dalratix.smartpianist.parametercontroller.recording.RecParamID
import jp.co.dalratix.smartpianist.parametercontroller.recording.RecordingFormat
import jp.co.dalratix.smartpianist.parametercontroller.recording.RecordingPartUtility
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongRecController

class RecordingIconUpdater(
    private val fragmentRef: WeakReference<RecordingMainFragment?>

) : () -> Unit {

    override fun invoke() {
        val requiredNonNull = fragmentRef.get() ?: return
        val imageView: View = requiredNonNull.binding.recButton
        val songRecController = SongRecController.instance
        val recordingControlSelector = songRecController.recordingControlSelector!!
        val currentRecording = recordingControlSelector.partController

        when (recordingControlSelector.getRecordingFormat()) {
            RecordingFormat.audio -> {
                imageView.alpha = 1.0f
                imageView.isEnabled = true
            }
            RecordingFormat.midi -> {
                // Stays true when song recording is not available, so the MIDI button is then
                // fully enabled.
                var b01 = true
                // Range index it reads RecParamID.values()[it + 43], so ch1 is entry 43 and ch16
                // is entry 58; the lookup depends on the enum's declaration order.
                if (RecordingPartUtility.isSongRecordingAvailable()) {
                    // The button is enabled only if one of the 16 channels (ch1 to ch16) records a part
                    b01 = (0..15).any { currentRecording.getPartOnOffState(RecParamID.values()[it + 43]) == PartState.on }
                }
                imageView.alpha = if (b01) 1.0f else 0.5f
                imageView.isEnabled = b01
            }
        }
    }
}
